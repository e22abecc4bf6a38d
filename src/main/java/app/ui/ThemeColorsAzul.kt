package app.ui

import androidx.compose.ui.graphics.Color
import app.ui3.ThemeColors

/** The palette's blue as the reaction row reads it: the app's "Azul" accent (AccentPalette, #3B82F6). */
val ThemeColors.azul: Color
    get() = Color(0xFF3B82F6)

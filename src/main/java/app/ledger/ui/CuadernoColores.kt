package app.ledger.ui

import androidx.compose.ui.graphics.Color
import app.ui3.ThemeColors

/* The theme's colours ([ThemeColors], read by appColors) under the names the ledger screens use. */

val ThemeColors.peligro: Color get() = error
val ThemeColors.exito: Color get() = success
val ThemeColors.alerta: Color get() = warning
val ThemeColors.suave: Color get() = muted
val ThemeColors.secundario: Color get() = textSecondary
val ThemeColors.texto: Color get() = text

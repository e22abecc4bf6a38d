package app.chat.ui

import androidx.compose.ui.graphics.Color
import app.ui3.ThemeColors

/* The theme's colours ([ThemeColors], read by appColors) under the other names the chat screens use. */

/** Veil over a chat wallpaper: the background colour, which the caller makes translucent. */
val ThemeColors.scrim: Color get() = background
val ThemeColors.fondo: Color get() = background
val ThemeColors.topBarBackground: Color get() = background
val ThemeColors.texto: Color get() = text
val ThemeColors.onSurface: Color get() = text
val ThemeColors.aviso: Color get() = warning
val ThemeColors.exito: Color get() = success
val ThemeColors.neutro: Color get() = neutral
val ThemeColors.acento: Color get() = accent
val ThemeColors.tenue: Color get() = muted
val ThemeColors.superficie: Color get() = surface
val ThemeColors.alerta: Color get() = warning
val ThemeColors.borde: Color get() = outline
val ThemeColors.textosec: Color get() = textSecondary

package app.chat.common

import androidx.compose.ui.graphics.Color
import app.ui3.appColors

/**
 * Tint of the chat input bar's icons (emoji, attach, camera, microphone): the theme's secondary
 * text colour, as the chat screens' other row icons take it.
 */
fun iconColor(): Color = appColors().textSecondary

package app.ui

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/** The bubble colour a chat's own theme sets for the messages under it; null keeps the palette's. */
val LocalChatAccent = compositionLocalOf<Color?> { null }

package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// Draws a sticker at a size in whole dp, as the sticker grid and the blocked-chat row call it.
@Composable
fun MessageRenderer.renderSticker(sticker: Sticker, size: Int) {
    renderSticker(sticker, size.toFloat(), o2.r_2.wrap(currentComposer), 0)
}

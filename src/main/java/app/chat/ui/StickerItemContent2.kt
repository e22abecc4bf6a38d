/*
 * Draws one sticker cell of a lazy grid. When ganado is true, every cell becomes a BlockedChatRow
 * with the pack's howToWin text, or a default text if that is null. Otherwise the cell is a
 * ChatItemRow wired to onClick.
 */
package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.grid.LazyGridItemScope as ExpandableMenuState

class StickerItemContent2(
    private val stickers: List<Sticker>,
    private val ganado: Boolean,
    private val pack: StickerPack,
    private val onClick: (String) -> Unit,
) {
    @Composable
    fun ExpandableMenuState.invoke(index: Int) {
        val sticker = this@StickerItemContent2.stickers[index]
        if (this@StickerItemContent2.ganado) {
            var text: String? = this@StickerItemContent2.pack.howToWin
            if (text == null) {
                text = "Este sticker se gana invitando a GalbeLia."
            }

            BlockedChatRow(sticker, text)
        } else {
            ChatItemRow(sticker, this@StickerItemContent2.onClick)
        }
    }
}

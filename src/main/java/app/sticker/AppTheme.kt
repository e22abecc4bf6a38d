package app.sticker

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import app.chat.ui.MessageColors
import app.ui.LocalChatAccent
import app.ui3.PaletteHolder

/** The theme as the message cards read it: the palette's colours, and the chat's own bubble colour. */
object AppTheme {
    /** The palette in use as Compose colours. */
    @JvmStatic
    fun colors(): MessageColors = MessageColors(PaletteHolder.palette())

    /** The bubble colour the chat's own theme sets (null keeps the palette's): [LocalChatAccent]. */
    @JvmStatic
    val LocalBubbleColor: ProvidableCompositionLocal<Color?> get() = LocalChatAccent
}

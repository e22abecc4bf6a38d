package theme

import app.chat.ui.MessageColors
import app.ui3.PaletteHolder

/** The theme palette in use, as the message bubbles read its colours (see [MessageColors]). */
fun currentPalette(): MessageColors = MessageColors(PaletteHolder.palette())

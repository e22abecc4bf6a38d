package app.chat.ui

import androidx.compose.ui.graphics.Color
import app.ui3.Palette
import app.ui3.PaletteHolder

/**
 * A [Palette]'s raw colours (packed longs) as Compose colours, under the names MessageRenderer's
 * readable composables read them by (`PaletteHolder.palette()`, `currentPalette()`,
 * `AppTheme.colors()`). Each name hands on to one palette colour, by the palette's own aliases.
 */
class MessageColors(val palette: Palette) {
    val accent: Color get() = color(palette.verde)
    val primary: Color get() = color(palette.verde)
    val primario: Color get() = color(palette.verde)
    val gradientStart: Color get() = color(palette.verde)
    val gradientEnd: Color get() = color(palette.purpura)
    val link: Color get() = color(palette.verdeClaro)
    val background: Color get() = color(palette.fondo)
    val f: Color get() = color(palette.fondo)
    val overlay: Color get() = color(palette.fondo)
    val surface: Color get() = color(palette.superficie)
    val quoteBackground: Color get() = color(palette.superficieVariante)
    val text: Color get() = color(palette.texto)
    val textPrimary: Color get() = color(palette.texto)
    val onSurface: Color get() = color(palette.texto)
    val textSecondary: Color get() = color(palette.textoSecundario)
    val textoSecundario: Color get() = color(palette.textoSecundario)
    val secondaryText: Color get() = color(palette.textoSecundario)
    val secondary: Color get() = color(palette.textoSecundario)
    val k: Color get() = color(palette.textoSecundario)
    val error: Color get() = color(palette.error)
    val ownBubble: Color get() = color(palette.burbujaMia)
    val otherBubble: Color get() = color(palette.burbujaOtro)
    val border: Color get() = color(palette.divisor)
    val iconTint: Color get() = color(palette.sobreVerde)
    val esOscuro: Boolean get() = palette.oscuro

    /** Bubbles without a shadow: on a dark palette, where a shadow doesn't show. */
    val flatBubbles: Boolean get() = palette.oscuro

    /** Others' bubbles get a border on a light palette, where they are as light as the background. */
    val borderedBubbles: Boolean get() = !palette.oscuro

    private fun color(packed: Long): Color = Color(packed.toULong())
}

/**
 * [PaletteHolder] as MessageRenderer reads it: `palette()` as Compose colours (its readable
 * composables), `colors()` as the raw [Palette] (its composer-passing code, which hands the packed
 * longs on), and the amount text.
 */
object MessagePalette {
    @JvmStatic
    fun palette(): MessageColors = MessageColors(PaletteHolder.palette())

    @JvmStatic
    fun colors(): Palette = PaletteHolder.palette()

    @JvmStatic
    fun formatAmount(amount: String?, asset: String?): String = PaletteHolder.formatAmount(amount, asset)
}

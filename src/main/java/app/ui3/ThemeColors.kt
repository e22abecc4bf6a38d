package app.ui3

import androidx.compose.ui.graphics.Color

/**
 * The current theme palette ([PaletteHolder]) under the names the screens read it by:
 * `appColors().accent`, `appColors().textMuted` ... Each name hands on to one [Palette] colour;
 * no colour is made up here. Reading it inside a composition reads the palette state, so the
 * screen recomposes when [AppTheme] publishes another palette.
 */
fun appColors(): ThemeColors {
    val palette = PaletteHolder.palette()
    val last = lastColors
    if (last != null && last.palette === palette) {
        return last
    }
    return ThemeColors(palette).also { lastColors = it }
}

@Volatile
private var lastColors: ThemeColors? = null

/**
 * [PaletteHolder]'s calls giving [appColors] instead of the raw [Palette]: for the screens that
 * read the palette as Compose colours, which import this object under the name PaletteHolder.
 */
object PaletteColors {
    @JvmStatic
    fun palette(): ThemeColors = appColors()

    @JvmStatic
    fun colors(): ThemeColors = appColors()

    @JvmStatic
    fun current(): ThemeColors = appColors()
}

/** [Palette]'s raw colours (packed longs) as Compose colours, by role. */
class ThemeColors(val palette: Palette) {
    /** Main accent: buttons, selected items, icons. */
    val accent: Color get() = color(palette.verde)
    /** Second accent, paired with [accent] in gradients. */
    val accentAlt: Color get() = color(palette.purpura)
    val primary: Color get() = color(palette.verde)
    val primaryDark: Color get() = color(palette.verdeOscuro)
    val buttonBackground: Color get() = color(palette.verde)
    val primaryColor: Color get() = color(palette.verde)
    val highlightColor: Color get() = color(palette.verde)
    val paletteState: Color get() = color(palette.verde)
    val success: Color get() = color(palette.verde)

    /** Text and icons drawn on the accent. */
    val onAccent: Color get() = color(palette.sobreVerde)
    val onPrimary: Color get() = color(palette.sobreVerde)
    val iconTint: Color get() = color(palette.sobreVerde)

    /** Soft accent container (selected chips, icon tiles, tinted cards). */
    val accentSoft: Color get() = color(palette.verdeFondo)
    val secondaryContainer: Color get() = color(palette.verdeFondo)
    val chipSelected: Color get() = color(palette.verdeFondo)
    val iconBackground: Color get() = color(palette.verdeFondo)
    val bannerContainer: Color get() = color(palette.verdeFondo)
    val accentContainer: Color get() = color(palette.verdeFondo)
    val selectedBackground: Color get() = color(palette.verdeFondo)

    /** Accent with text contrast (links, text on the soft container). */
    val link: Color get() = color(palette.verdeClaro)
    val onSecondaryContainer: Color get() = color(palette.verdeClaro)

    val text: Color get() = color(palette.texto)
    val textPrimary: Color get() = color(palette.texto)
    val textColor: Color get() = color(palette.texto)

    val textSecondary: Color get() = color(palette.textoSecundario)
    val secondaryText: Color get() = color(palette.textoSecundario)
    val textMuted: Color get() = color(palette.textoSecundario)
    val mutedText: Color get() = color(palette.textoSecundario)
    val muted: Color get() = color(palette.textoSecundario)
    val secondaryTextColor: Color get() = color(palette.textoSecundario)
    val neutral: Color get() = color(palette.textoSecundario)

    val textHint: Color get() = color(palette.textoTerciario)
    val hintTint: Color get() = color(palette.textoTerciario)
    val icon: Color get() = color(palette.textoTerciario)

    val warning: Color get() = color(palette.aviso)

    val error: Color get() = color(palette.error)
    val danger: Color get() = color(palette.error)
    val negative: Color get() = color(palette.error)
    val recordingBackground: Color get() = color(palette.error)
    val errorColor: Color get() = color(palette.error)

    val background: Color get() = color(palette.fondo)

    val surface: Color get() = color(palette.superficie)
    val card: Color get() = color(palette.superficie)
    val barBackground: Color get() = color(palette.superficie)
    val cardBackground: Color get() = color(palette.superficie)
    val panelBackground: Color get() = color(palette.superficie)

    val surfaceVariant: Color get() = color(palette.superficieVariante)
    val surfaceMuted: Color get() = color(palette.superficieVariante)
    val surfaceAlt: Color get() = color(palette.superficieVariante)
    val fieldBackground: Color get() = color(palette.superficieVariante)
    val controlBackground: Color get() = color(palette.superficieVariante)
    val track: Color get() = color(palette.superficieVariante)
    val quoteContainer: Color get() = color(palette.superficieVariante)
    val chipBackground: Color get() = color(palette.superficieVariante)

    val outline: Color get() = color(palette.divisor)
    val border: Color get() = color(palette.divisor)
    val divider: Color get() = color(palette.divisor)
    val outlineColor: Color get() = color(palette.divisor)

    /** Message bubbles: the user's own and the others'. */
    val bubbleMine: Color get() = color(palette.burbujaMia)
    val bubbleOther: Color get() = color(palette.burbujaOtro)
    val bubbleBackground: Color get() = color(palette.burbujaOtro)

    /** Accent inside the user's own bubble, and the text drawn on it. */
    val ownAccent: Color get() = color(palette.acentoMio)
    val ownOnAccent: Color get() = color(palette.sobreAcentoMio)

    val isDark: Boolean get() = palette.oscuro

    private fun color(packed: Long): Color = Color(packed.toULong())
}

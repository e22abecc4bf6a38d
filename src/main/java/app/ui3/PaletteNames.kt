package app.ui3

import androidx.compose.ui.graphics.Color

/*
 * Palette under the names AppTheme gives it: its constructors with named Compose colours, and its
 * colours read as Compose colours. Everything hands on to the one Java Palette and its 23 fields;
 * nothing is computed here.
 */

/**
 * Palette's first constructor by its parameter names: the four colours that follow the dark flag
 * (sobreVerde, enlaceMio, acentoMio, sobreAcentoMio) are derived there, and negro is false.
 */
fun Palette(
    primario: Color,
    acentoTexto: Color,
    primarioOscuro: Color,
    contenedorPrimario: Color,
    acentoAlterno: Color,
    fondoMain: Color,
    fondoTarjeta: Color,
    fondoVariante: Color,
    fondoElevado: Color,
    textoPrimario: Color,
    textoSecundario: Color,
    textoSugerencia: Color,
    error: Color,
    aviso: Color,
    burbujaPropia: Color,
    burbujaAjena: Color,
    divisor: Color,
    oscuro: Boolean,
): Palette = Palette(
    primario.raw, acentoTexto.raw, primarioOscuro.raw, contenedorPrimario.raw, acentoAlterno.raw,
    fondoMain.raw, fondoTarjeta.raw, fondoVariante.raw, fondoElevado.raw, textoPrimario.raw,
    textoSecundario.raw, textoSugerencia.raw, error.raw, aviso.raw, burbujaPropia.raw, burbujaAjena.raw,
    divisor.raw, oscuro, NEGRO_DEFAULT,
)

/**
 * Palette's full constructor by its parameter names: every value stored as given. The three
 * colours that [AppTheme.withCustomColors] hands on unchanged from another palette come as that
 * palette's raw fields.
 */
fun Palette(
    primario: Color,
    acentoTexto: Color,
    primarioOscuro: Color,
    contenedorPrimario: Color,
    acentoAlterno: Color,
    fondoMain: Color,
    fondoTarjeta: Color,
    fondoVariante: Color,
    fondoElevado: Color,
    textoPrimario: Color,
    textoSecundario: Long,
    textoSugerencia: Color,
    error: Long,
    aviso: Long,
    burbujaPropia: Color,
    burbujaAjena: Color,
    divisor: Color,
    oscuro: Boolean,
    sobrePrimario: Color,
    acentoBurbuja: Color,
    botonBurbuja: Color,
    sobreBotonBurbuja: Color,
    negro: Boolean,
): Palette = Palette(
    primario.raw, acentoTexto.raw, primarioOscuro.raw, contenedorPrimario.raw, acentoAlterno.raw,
    fondoMain.raw, fondoTarjeta.raw, fondoVariante.raw, fondoElevado.raw, textoPrimario.raw,
    textoSecundario, textoSugerencia.raw, error, aviso, burbujaPropia.raw, burbujaAjena.raw,
    divisor.raw, oscuro, sobrePrimario.raw, acentoBurbuja.raw, botonBurbuja.raw, sobreBotonBurbuja.raw, negro,
)

/** The default mask bit of Palette's first constructor that leaves negro false. */
private const val NEGRO_DEFAULT = 0x400000

private val Color.raw: Long get() = value.toLong()

private fun color(raw: Long): Color = Color(raw.toULong())

// Palette's colours under the parameter names above, as Compose colours.
val Palette.primario: Color get() = color(verde)
val Palette.acentoAlterno: Color get() = color(purpura)
val Palette.fondoMain: Color get() = color(fondo)
val Palette.fondoTarjeta: Color get() = color(superficie)
val Palette.fondoVariante: Color get() = color(superficieVariante)
val Palette.fondoElevado: Color get() = color(tarjeta)
val Palette.textoPrimario: Color get() = color(texto)
val Palette.textoSugerencia: Color get() = color(textoTerciario)
val Palette.burbujaPropia: Color get() = color(burbujaMia)
val Palette.burbujaAjena: Color get() = color(burbujaOtro)

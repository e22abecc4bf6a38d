/*
 * Builds the app's Compose theme from ChatSettings. ApplyTheme picks a base Palette from the theme
 * mode or the system dark setting. It recolors that palette through withCustomColors, using either
 * the Material You dynamic scheme or the user's accent and bubble colors, and stores the result in
 * PaletteHolder. It then paints the status bar, builds a Typography for the chosen font, scales
 * font size through LocalDensity and wraps the content in MaterialTheme. The accessors at the end
 * read the palette back through PaletteHolder and appColors.
 */
package app.ui3

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import app.chat.ChatSettings
import app.support2.ColorUtil

/** Tema de la aplicación: elige la paleta según [ChatSettings], la publica en
 *  [PaletteHolder], colorea la status bar y aplica tipografía y densidad.
 */
object AppTheme {

    /** Paleta por defecto del tema oscuro. */
    @JvmField
    val DarkColors = Palette(
        primario = Color(4278244522L), acentoTexto = Color(4284415956L), primarioOscuro = Color(4278231168L),
        contenedorPrimario = Color(4279057198L), acentoAlterno = Color(4286343919L), fondoMain = Color(4278914573L),
        fondoTarjeta = Color(4279638553L), fondoVariante = Color(4280362790L), fondoElevado = Color(4279901982L),
        textoPrimario = Color(4293849841L), textoSecundario = Color(4289377714L), textoSugerencia = Color(4285430391L),
        error = Color(4294925404L), aviso = Color(4294948685L), burbujaPropia = Color(4278213705L),
        burbujaAjena = Color(4280231204L), divisor = Color(4280692011L), oscuro = true,
    )

    /** Paleta por defecto del tema claro. */
    val LightColors = Palette(
        primario = Color(4278233220L), acentoTexto = Color(4278220895L), primarioOscuro = Color(4278221408L),
        contenedorPrimario = Color(4292015082L), acentoAlterno = Color(4284173270L), fondoMain = Color(4294178549L),
        fondoTarjeta = Color(4294967295L), fondoVariante = Color(4293521389L), fondoElevado = Color(4294967295L),
        textoPrimario = Color(4279310358L), textoSecundario = Color(4283128150L),
        textoSugerencia = Color(4287272595L), error = Color(4292030255L), aviso = Color(4290276864L),
        burbujaPropia = Color(4292277739L), burbujaAjena = Color(4294967295L), divisor = Color(4292666593L),
        oscuro = false,
    )

    /** Paleta negro puro (AMOLED): fondo #000000 con los mismos acentos que el modo oscuro. */
    val BlackColors = Palette(
        primario = Color(4278244522L),
        acentoTexto = Color(4284415956L),
        primarioOscuro = Color(4278231168L),
        contenedorPrimario = Color(4278594081L),
        acentoAlterno = Color(4287331574L),
        fondoMain = Color(4278190080L), // #000000
        fondoTarjeta = Color(4278913803L),
        fondoVariante = Color(4279900698L),
        fondoElevado = Color(4279045389L),
        textoPrimario = Color(4294111986L),
        textoSecundario = Color(4289967027L),
        textoSugerencia = Color(4286611584L),
        error = Color(4294929259L),
        aviso = Color(4294948685L),
        burbujaPropia = Color(4278208570L),
        burbujaAjena = Color(4279571733L),
        divisor = Color(4280114512L),
        oscuro = true,
    )

    /** CompositionLocal de tipografía. */
    val LocalAppTypography = staticCompositionLocalOf { Typography() }

    /** Formas con esquinas redondeadas de 8, 12, 16, 22 y 28 dp. */
    val AppShapes = Shapes(
        extraSmall = RoundedCornerShape(8.dp),
        small = RoundedCornerShape(12.dp),
        medium = RoundedCornerShape(16.dp),
        large = RoundedCornerShape(22.dp),
        extraLarge = RoundedCornerShape(28.dp),
    )

    /**
     * Lee [ChatSettings] y aplica paleta, tipografía y escala de letra a [contenido].
     */
    @Composable
    fun ApplyTheme(contenido: @Composable () -> Unit) {
        val prefs = ChatSettings.prefs
        val themeMode = ChatSettings.themeMode.value
        val systemDark = isSystemInDarkTheme()

        // Only the three exact strings pick a fixed palette: "negro" gives BlackColors, and any
        // other value follows the system setting, giving DarkColors when it is dark and
        // LightColors otherwise.
        val paletaBase: Palette = when (themeMode) {
            "oscuro" -> DarkColors
            "claro" -> LightColors
            "negro" -> BlackColors
            else -> if (systemDark) DarkColors else LightColors
        }

        val ctx = LocalContext.current
        // Con "color de fondo" activo en Android 12+, los colores salen de Material You
        // (paleta del wallpaper) en lugar del acento y la burbuja elegidos.
        val canDynamic = ChatSettings.isColorBackground() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        val accent = ChatSettings.getAccent()
        val bubble = ChatSettings.getBubble()
        // Recomputed only when one of the four keys changes, so the contrast passes in
        // withCustomColors do not run on every recomposition.
        val paletaEfectiva = remember(paletaBase, accent, bubble, canDynamic) {
            if (canDynamic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The dynamic scheme's light or dark variant follows the base palette's oscuro
                // flag, not the system setting, so "claro" on a dark system still gets the light
                // wallpaper scheme.
                val scheme = if (paletaBase.oscuro) dynamicDarkColorScheme(ctx) else dynamicLightColorScheme(ctx)
                // The scheme's primary takes the place of the accent and its primaryContainer
                // takes the place of the bubble color.
                withCustomColors(paletaBase, scheme.primary.toArgb(), scheme.primaryContainer.toArgb())
            } else {
                // parseColor results feed the nullable accent and bubble arguments; if both are
                // null, withCustomColors returns paletaBase itself.
                withCustomColors(paletaBase, ColorUtil.parseColor(accent), ColorUtil.parseColor(bubble))
            }
        }

        // The state is written only when the palette differs, so an unchanged palette adds no
        // state write on recomposition.
        if (PaletteHolder.paletaActual() != paletaEfectiva) {
            PaletteHolder.paletaState.value = paletaEfectiva
        }

        val oscuro = paletaEfectiva.oscuro
        val view = LocalView.current
        // isInEditMode is true in the layout preview, where there is no real Activity window to
        // recolor.
        if (!view.isInEditMode) {
            // SideEffect runs after each successful composition, so the window always shows the
            // palette of the last composed frame.
            SideEffect {
                // This requires the view's context to be the Activity itself; any other context
                // makes this cast throw.
                val window = (view.context as Activity).window
                window.statusBarColor = paletaEfectiva.fondoMain.toArgb()
                // Light palettes get dark status bar icons and dark palettes get light ones, to
                // match fondoMain behind them.
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !oscuro
            }
        }

        val fontName = ChatSettings.fontName.value
        // Rebuilt only when fontName changes, and every style shares the one family
        // AppFonts.familyFor returns.
        val typography = remember(fontName) {
            val family = AppFonts.familyFor(fontName)
            Typography(
                displaySmall = TextStyle(fontSize = 34.sp, fontWeight = FontWeight.Bold, fontFamily = family),
                headlineLarge = TextStyle(fontSize = 30.sp, fontWeight = FontWeight.Bold, fontFamily = family),
                headlineMedium = TextStyle(
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = family,
                    letterSpacing = (-0.3).sp,
                ),
                headlineSmall = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = family),
                titleLarge = TextStyle(fontSize = 21.sp, fontWeight = FontWeight.SemiBold, fontFamily = family),
                titleMedium = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold, fontFamily = family),
                titleSmall = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, fontFamily = family),
                bodyLarge = TextStyle(fontSize = 16.sp, fontFamily = family, lineHeight = 22.sp),
                bodyMedium = TextStyle(fontSize = 14.sp, fontFamily = family, lineHeight = 20.sp),
                bodySmall = TextStyle(fontSize = 12.5.sp, fontFamily = family, lineHeight = 17.sp),
                labelLarge = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = family),
                labelMedium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = family),
                labelSmall = TextStyle(fontSize = 11.sp, fontFamily = family),
            )
        }

        // Escala sólo fontScale sobre la densidad actual, según el tamaño de letra elegido.
        val baseDensity = LocalDensity.current
        // Only fontScale changes, so dp sizes stay as they are while sp text grows. For example, a
        // setting of 1.2 on a system scale of 1.3 gives 1.56.
        CompositionLocalProvider(
            LocalDensity provides Density(
                density = baseDensity.density,
                fontScale = ChatSettings.fontScale.floatValue * baseDensity.fontScale,
            ),
        ) {
            // Providing the same Typography here lets code that reads LocalAppTypography get
            // exactly what MaterialTheme was given.
            CompositionLocalProvider(LocalAppTypography provides typography) {
                MaterialTheme(typography = typography, shapes = AppShapes, content = contenido)
            }
        }
    }

    /**
     * Adapta [palette] al acento y al color de burbuja dados, manteniendo el contraste
     * con fondos y textos. Sin ninguno de los dos devuelve la paleta tal cual.
     */
    fun withCustomColors(palette: Palette, accent: Int?, bubble: Int?): Palette {
        val oscuro = palette.oscuro
        val negro = palette.negro
        // With neither color given, the same instance comes back and no contrast pass runs.
        if (accent == null && bubble == null) {
            return palette
        }
        val fondo = palette.fondoMain.toArgb()
        val tarjeta = palette.fondoTarjeta.toArgb()
        // When only bubble is given, the palette's own primario stands in as the accent for every
        // derived color.
        val base = accent ?: palette.primario.toArgb()
        // For a negro palette, contenedor is ColorUtil.blend(fondo, base, 0.16). Other dark
        // palettes use weight 0.22, and light palettes blend with -1 (white) at 0.18.
        val contenedor = if (negro) {
            ColorUtil.blend(fondo, base, 0.16)
        } else if (oscuro) {
            ColorUtil.blend(fondo, base, 0.22)
        } else {
            ColorUtil.blend(-1, base, 0.18)
        }
        // The three ensureContrast calls are chained, each at 3.0, against fondo, then tarjeta,
        // then contenedor. Each call receives the previous result, so the contenedor pass is the
        // one applied last.
        val primario = ColorUtil.ensureContrast(
            ColorUtil.ensureContrast(ColorUtil.ensureContrast(base, fondo, 3.0), tarjeta, 3.0),
            contenedor,
            3.0,
        )
        // The bubble is taken from the explicit bubble first. With no bubble and no accent, the
        // palette's burbujaPropia is kept. With only an accent, the bubble is derived from base: a
        // dark non-negro palette gets blend(base, fondo, 0.57). The color is then adjusted against
        // textoSecundario at 4.5 and afterwards against textoPrimario at 7.0.
        val burbuja = ColorUtil.adjustForContrast(
            ColorUtil.adjustForContrast(
                bubble
                    ?: if (accent == null) palette.burbujaPropia.toArgb()
                    else if (negro) ColorUtil.blend(base, fondo, 0.66)
                    else if (oscuro) ColorUtil.blend(base, fondo, 0.57)
                    else ColorUtil.blend(-1, base, 0.16),
                Color(palette.textoSecundario.toULong()).toArgb(),
                4.5,
            ),
            palette.textoPrimario.toArgb(),
            7.0,
        )
        val ajena = palette.burbujaAjena.toArgb()
        // Chained at 4.5 against fondo, then the new burbuja, then burbujaAjena, so accent text is
        // checked against the background and both bubble colors.
        val acentoTexto = ColorUtil.ensureContrast(
            ColorUtil.ensureContrast(ColorUtil.ensureContrast(base, fondo, 4.5), burbuja, 4.5),
            ajena,
            4.5,
        )
        // This is a single pass against the new bubble at 3.0, unlike acentoBurbuja below, which
        // uses 4.5 on the same inputs.
        val botonBurbuja = ColorUtil.ensureContrast(base, burbuja, 3.0)
        // Only negro palettes get a divisor tinted from base; every other palette keeps its own
        // divisor.
        val divisor = if (negro) Color(ColorUtil.blend(-14013910, base, 0.3)) else Color(palette.divisor.toULong())
        // Texto sobre un color: el oscuro o el blanco, el que más contraste dé.
        val sobrePrimario = if (ColorUtil.contrastRatio(primario, -16118002) >= ColorUtil.contrastRatio(primario, -1)) -16118002 else -1
        // This is the same choice for text on botonBurbuja, and because of >= a tie goes to
        // -16118002.
        val sobreBoton = if (ColorUtil.contrastRatio(botonBurbuja, -16118002) >= ColorUtil.contrastRatio(botonBurbuja, -1)) -16118002 else -1
        // Computed fields are primario, acentoTexto, primarioOscuro, contenedorPrimario,
        // burbujaPropia, divisor, sobrePrimario, acentoBurbuja, botonBurbuja and
        // sobreBotonBurbuja. Every other field is copied from palette.
        return Palette(
            primario = Color(primario),
            acentoTexto = Color(acentoTexto),
            primarioOscuro = Color(ColorUtil.blend(primario, -16777216, 0.25)),
            contenedorPrimario = Color(contenedor),
            acentoAlterno = palette.acentoAlterno,
            fondoMain = palette.fondoMain,
            fondoTarjeta = palette.fondoTarjeta,
            fondoVariante = palette.fondoVariante,
            fondoElevado = palette.fondoElevado,
            textoPrimario = palette.textoPrimario,
            textoSecundario = palette.textoSecundario,
            textoSugerencia = palette.textoSugerencia,
            error = palette.error,
            aviso = palette.aviso,
            burbujaPropia = Color(burbuja),
            burbujaAjena = palette.burbujaAjena,
            divisor = divisor,
            oscuro = palette.oscuro,
            sobrePrimario = Color(sobrePrimario),
            acentoBurbuja = Color(ColorUtil.ensureContrast(base, burbuja, 4.5)),
            botonBurbuja = Color(botonBurbuja),
            sobreBotonBurbuja = Color(sobreBoton),
            negro = palette.negro,
        )
    }

    // The palette in use under the names the screens reach it by through the theme: its raw
    // colours as [PaletteHolder] holds them, and its Compose colours as [appColors] gives them.

    fun colors(): Palette = PaletteHolder.palette()

    /**
     * Returns the same as colors().
     */
    fun palette(): Palette = PaletteHolder.palette()

    /**
     * Calls appColors() again on every read instead of caching; instance below is the same getter.
     */
    val current: ThemeColors get() = appColors()

    val instance: ThemeColors get() = appColors()
}

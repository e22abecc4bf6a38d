/*
 * Compose screens for identity checks: a carné section with a per-second expiry countdown and a QR
 * scan launcher, a screen that checks whether a contact key belongs to a verified person, a card
 * that renders that check's result, and a screen for one's own carné. The carné section and the
 * check screen keep their state in remembered MutableStates and pass the same state objects,
 * wrapped in StateRef, to IdCardSectionLambda and IdentityCheckLambda. Writing one of those states
 * here recomposes the screen. For example, a non-null carne starts the ticking effect, and a
 * non-null scan result replaces the whole section with CarneCheckScreen. resultadoStop builds its
 * square icon once and keeps it in a top-level cache.
 */
package app.support2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.carne.ui.CarneCheckScreen
import app.carne.ui.IdCardSectionLambda
import app.carne.ui.IdentityCheckLambda
import app.ui.InfoCard
import app.ui3.ItemComposables
import androidx.compose.runtime.currentComposer
import standin.compose.StateRef
import app.ui3.SessionManager as PerfilStore
import common.AppScaffold as ScreenScaffold
import app.ui3.appColors
import app.ui3.parseInstant
import com.galbelia.app.datos.CarneNuevo
import com.galbelia.app.datos.ResultadoIdentidad
import kotlinx.coroutines.delay

/**
 * Shows an icon tinted with color beside a bold title above a detail line, inside an InfoCard with
 * padding 18. The null content description marks the icon as decorative, so accessibility services
 * skip it.
 */
@Composable
fun LabeledCard(icon: ImageVector, color: Color, titulo: String, detalle: String) {
    InfoCard(padding = 18) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Icon(icon, contentDescription = null, tint = color)
            Column {
                Text(titulo, fontWeight = FontWeight.Bold)
                Text(detalle)
            }
        }
    }
}

@Composable
fun CarneSection(navController: NavController) {
    // Recomposes the section whenever PerfilStore.perfil emits a new profile.
    val perfil by PerfilStore.perfil.collectAsState()
    // The MutableState object is kept, and not only its delegate, because it is handed to StateRef
    // below. carne reads and writes that same state.
    val carneState = remember { mutableStateOf<CarneNuevo?>(null) }
    var carne by carneState
    var escaneado by remember { mutableStateOf<String?>(null) }
    // This is kept as an object for the same reason: cargando and the StateRef share one state.
    val cargandoState = remember { mutableStateOf(false) }
    var cargando by cargandoState
    // The section's message: a failed carné's error.
    val mensaje = remember { mutableStateOf<String?>(null) }
    // Feeds the countdown. The effect below updates it and drives recomposition.
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    val scope = rememberCoroutineScope()
    // Verified means nivelKyc is at least 2. A null profile counts as 0, so it is unverified.
    val verificado = (perfil?.nivelKyc ?: 0) >= 2
    // A cancelled scan reads nothing.
    val launcher = rememberLauncherForActivityResult(i6.e0_2(10)) { resultado -> if (resultado != null) escaneado = resultado.toString() }
    // Keyed on carne, so the effect restarts whenever the carné changes. The loop re-checks carne
    // after each tick and stops once it is null, and leaving composition cancels it during delay.
    LaunchedEffect(carne) {
        // Refresca la hora actual cada segundo mientras haya carné.
        while (carne != null) {
            delay(1000)
            now = System.currentTimeMillis()
        }
    }
    // Segundos que faltan para que venza el carné, nunca negativos.
    val venceEn = parseInstant(carne?.venceEn)?.toEpochMilli()?.let { (it - now) / 1000 }?.coerceAtLeast(0)
    // Because venceEn is coerced to at least 0, this is true only when exactly 0 seconds remain.
    // For example, an expiry 5 s after now gives 5 and is not expired. A null carne or an
    // unparsable date gives null, which also counts as not expired.
    val vencido = venceEn != null && venceEn <= 0

    // A scanned carné (its QR's link ends in the token) is checked on a screen of its own.
    escaneado?.let { leido ->
        CarneCheckScreen(leido.substringAfterLast('/'), navController as w6.v_2) { escaneado = null }
        // Returning early skips the scaffold while a scanned token is being checked. A scan of
        // "a/b/abc" is checked as "abc", and the close callback clears escaneado to bring the
        // section back.
        return
    }
    ScreenScaffold("Carné verificado", onBack = { navController.popBackStack() }) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The expiry text and countdown show only for a verified profile with time left.
            if (verificado && !vencido) {
                carne?.venceEn?.let { Text(it) }
                // Formats the remaining seconds as minutes:seconds, so 125 gives "2:05". Minutes
                // are not capped, so 3725 gives "62:05".
                venceEn?.let { Text("${it / 60}:${(it % 60).toString().padStart(2, '0')}") }
            }
            // The section's compiled body: the carné and its QR, "Mostrar mi carné", "Revisar el carné de otra persona".
            IdCardSectionLambda(verificado, navController as w6.v_2, vencido, ug.w_2.of(scope), h.i_2(launcher), StateRef(carneState),
                StateRef(cargandoState), StateRef(mensaje), StateRef(remember(perfil) { mutableStateOf(perfil) }), venceEn, 1)
                .invoke(s1.s_2.of(this), o2.r_2.wrap(currentComposer), 0)
        }
    }
}

/** Empaqueta dos Float en un Long: el primero en los 32 bits altos. */
fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)

// ¿Es quien dice ser?

@Composable
fun VerificarPersonaScreen(navController: NavController) {
    // Starts at "celular", which matches the first key in opciones.
    val tipo = remember { mutableStateOf("celular") }
    val valor = remember { mutableStateOf("") }
    val resultado = remember { mutableStateOf<ResultadoIdentidad?>(null) }
    val consultado = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val cargando = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Each pair holds a stored key and its display label. The list is rebuilt on every
    // composition.
    val opciones = listOf(
        "celular" to "Celular",
        "correo" to "Correo",
        "torokey" to "PraderaKey",
        "documento" to "Cédula",
    )

    // The screen's compiled body: the key types, the field, "Revisar" and the answer.
    val body = IdentityCheckLambda(ug.w_2.of(scope), opciones, StateRef(tipo), StateRef(resultado), StateRef(error), StateRef(valor),
        StateRef(cargando), StateRef(consultado), navController as w6.v_2, 1)
    // body is rebuilt on every composition before this call, and back pops the navigation stack.
    ItemComposables.ScaffoldScreen("¿Es quien dice ser?", { navController.popBackStack() }, null, null, null, null, body, currentComposer, 0, 0b111100)
}

/**
 * Chooses the icon, color and message from identidad.resultado. "verificado" gives success and
 * "sin_verificar" gives warning. Any other value, including unknown ones, falls to danger with the
 * not-found message. The looked-up valor is shown below that row.
 */
@Composable
fun ResultadoIdentidadCard(
    identidad: ResultadoIdentidad,
    tipo: String,
    valor: String,
    navController: NavController,
) {
    val palette = appColors()
    val (icono, color, mensaje) = when (identidad.resultado) {
        "verificado" -> Triple(kb.h7_2.b(), palette.success, "Es una persona verificada")
        "sin_verificar" -> Triple(kb.t7_2.b(), palette.warning, "Tiene cuenta, pero no ha verificado su identidad")
        else -> Triple(kb.xa_2.a(), palette.danger, "No encontramos una persona con ese dato")
    }

    InfoCard(padding = 16) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Icon(icono, contentDescription = null, tint = color)
                Text(mensaje, fontWeight = FontWeight.Bold, color = color)
            }
            // Shows the value that was checked, so the verdict can be matched to it.
            Text(valor)
        }
    }
}

/**
 * alias and correo are only ever reset to null here. Each text is composed only while its value is
 * non-null.
 */
@Composable
fun CarnePropioScreen(navController: NavController, origen: String) {
    var alias by remember { mutableStateOf<String?>(null) }
    var correo by remember { mutableStateOf<String?>(null) }

    // Runs on first composition and again whenever origen changes.
    LaunchedEffect(origen) {
        // Un origen nuevo descarta los datos mostrados.
        alias = null
        correo = null
    }

    ScreenScaffold("Carné de Pradera", onBack = { navController.popBackStack() }) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            alias?.let { Text(it, fontWeight = FontWeight.Bold) }
            correo?.let { Text(it) }
        }
    }
}

/**
 * Null until the first call of resultadoStop, which then fills it.
 */
@JvmField
var stopIconCache: ImageVector? = null

fun resultadoStop(): ImageVector {

    // Returns the cached vector when present. Otherwise it builds a 24×24 dp icon, stores it in
    // stopIconCache, and returns it.
    return stopIconCache ?: ImageVector.Builder(
        name = "Filled.Stop",
        defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24f, viewportHeight = 24f,
    ).apply {
        path(fill = SolidColor(Color.Black), pathFillType = PathFillType.NonZero) {
            // Traces a filled 12×12 square: from (6,6) right to (18,6), down to (18,18), left to
            // x=6 at (6,18), then close back to (6,6).
            moveTo(6f, 6f)
            horizontalLineToRelative(12f)
            verticalLineToRelative(12f)
            horizontalLineTo(6f)
            close()
        }
    }.build().also { stopIconCache = it }
}

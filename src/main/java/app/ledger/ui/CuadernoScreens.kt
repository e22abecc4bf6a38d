/*
 * Compose screens for a two-person ledger: an overview of totals and pending entries, one
 * account's detail with its entries, a sheet for noting a new entry, a sheet for requesting a
 * payment, a reason dialog, a confirm-or-reject dialog and a reports screen. Each screen keeps its
 * data in remembered MutableState values. The suspend loaders fill those values and clear the
 * loading flag. Dialogs open from boolean or nullable state; on success the caller closes the
 * dialog and relaunches the loader on its own scope so the list reflects the change. Amounts
 * travel as strings: typed text goes through normalizarMonto before sending, and stored values go
 * through formatearPesos for display.
 */
package app.ledger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import standin.compose.StateRef
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Button
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.galbelia.app.datos.Anotacion
import com.galbelia.app.datos.CuentaPersona
import com.galbelia.app.datos.DetalleCuaderno
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.PendienteCuaderno
import com.galbelia.app.datos.ResumenCuaderno
import componentes.ContenedorRefrescable
import componentes.HojaDialogo
import componentes.Insignia
import componentes.PantallaConBarra
import componentes.SelectorFecha
import componentes.Tarjeta
import app.ui3.appColors as colores
import app.ui3.formatDate as fechaCorta
import app.ui3.formatDate as fechaLegible
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.iconoAbono
import util.iconoDeuda
import app.support2.apiCall as llamarApi
import app.support2.CoroutineRunner
import app.actions.AppTaskCoroutine
import app.support2.errorMessage as mensajeDeError

/** Categorias de una anotacion: clave y texto. */
val categoriasCuaderno = listOf(
    "mercado" to "Mercado",
    "prestamo" to "Prestamo",
    "trabajo" to "Trabajo",
    "servicio" to "Servicio",
    "arriendo" to "Arriendo",
    "venta" to "Venta",
    "otro" to "Otro",
)

/** Medios de pago: clave y texto. */
val mediosPago = listOf(
    "efectivo" to "Efectivo",
    "breb" to "Bre-B",
    "transferencia" to "Transferencia",
    "billetera" to "Billetera Parlavo",
    "otro" to "Otro",
)

/** Resumen del cuaderno con sus pendientes y los dialogos de anotar, cobrar y responder. */
@Composable
fun ResumenCuadernoSection(navController: NavController, modifier: Modifier, mostrarAcciones: Boolean, mostrarCobro: Boolean, mostrarAnotar: Boolean, onMostrarAnotar: (Boolean) -> Unit) {
    // All of these are remembered, so they outlive recompositions but reset when the section
    // leaves composition.
    val resumen = remember { mutableStateOf<ResumenCuaderno?>(null) }
    val pendientes = remember { mutableStateOf<List<PendienteCuaderno>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    val cargando = remember { mutableStateOf(false) }
    val paraResponder = remember { mutableStateOf<ParaResponder?>(null) }
    // Seeded once from mostrarCobro; because of remember, a later change to that parameter does
    // not reopen or close the sheet.
    val cobrando = remember { mutableStateOf(mostrarCobro) }
    val pestana = remember { mutableStateOf(0) }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the first load runs once when the section enters composition; later
    // reloads come from refresh or dialog callbacks.
    LaunchedEffect(Unit) { cargarResumenYListado(resumen, pendientes, error, cargando) }
    // Null until the first load succeeds.
    val totales = resumen.value?.resumen
    ContenedorRefrescable(
        refrescando = cargando.value,
        onRefrescar = {
            scope.launch {
                // Raised here so the refresh indicator shows; the loader lowers it in its finally
                // block whether or not the calls succeed.
                cargando.value = true
                cargarResumenYListado(resumen, pendientes, error, cargando)
            }
        },
        modifier = modifier,
    ) {
        // The overview's compiled list: the header (the totals, the error, the actions), the
        // entries waiting for an answer, the filter (pestana) and the people with their balances.
        val lista = PersonBalanceList(resumen.value, totales, onMostrarAnotar, StateRef(error), StateRef(cobrando), StateRef(pendientes),
            StateRef(paraResponder), StateRef(pestana), navController, mostrarAcciones)
        LazyColumn(Modifier.fillMaxSize()) { lista.invoke(t1.e_2.of(this)) }
    }
    // The open flag is owned by the caller and changed only through onMostrarAnotar, so the
    // parent's floating button and this sheet share one source of truth.
    if (mostrarAnotar) {
        // Passing null for the key and name makes the sheet list the user's accounts for picking a
        // contact.
        AnotarEnCuaderno(null, null, { onMostrarAnotar(false) }, onEntregado = {
            onMostrarAnotar(false)
            scope.launch { cargarResumenYListado(resumen, pendientes, error, cargando) }
        })
    }
    // Closing only clears the local flag; nothing is reloaded after a payment request.
    if (cobrando.value) {
        CobrarBreB(navController, { cobrando.value = false })
    }
    // A non-null value opens the answer dialog; clearing it closes the dialog, and on success the
    // overview reloads.
    paraResponder.value?.let { p ->
        PreguntaConfirmacion(p, { paraResponder.value = null }, onDone = {
            paraResponder.value = null
            scope.launch { cargarResumenYListado(resumen, pendientes, error, cargando) }
        })
    }
}

/**
 * Full-screen ledger with a reports shortcut and a floating button that opens the entry sheet; the
 * modo value "anotar" opens that sheet on first composition.
 */
@Composable
fun CuadernoScreen(navController: NavController, modo: String? = null) {
    // Any modo other than "anotar", including null, starts with the sheet closed.
    val mostrarAnotar = remember { mutableStateOf(modo == "anotar") }
    PantallaConBarra(
        "Cuaderno de cuentas",
        { navController.popBackStack() },
        acciones = {
            IconButton(onClick = { navController.navigate("cuaderno/reportes") }) {
                Icon(Icons.Filled.DateRange, contentDescription = null)
            }
        },
        botonFlotante = {
            FloatingActionButton(onClick = { mostrarAnotar.value = true }) {
                Icon(Icons.Filled.Add, contentDescription = null)
            }
        },
    ) { padding ->
        ResumenCuadernoSection(navController, Modifier.padding(padding), true, false, mostrarAnotar.value, { mostrarAnotar.value = it })
    }
}

/** Detalle de una cuenta: saldo y movimientos, con sus dialogos. */
@Composable
fun CuentaDetalle(navController: NavController, torokey: String) {
    // One account's screen state; the dialogs below are driven by the boolean flags and the
    // nullable entry holders.
    val cuenta = remember { mutableStateOf<CuentaPersona?>(null) }
    val movimientos = remember { mutableStateOf<List<Anotacion>>(emptyList()) }
    val error = remember { mutableStateOf<String?>(null) }
    val aviso = remember { mutableStateOf<String?>(null) }
    val cargando = remember { mutableStateOf(false) }
    val mensaje = remember { mutableStateOf<String?>(null) }
    val mostrarAnotar = remember { mutableStateOf(false) }
    val mostrarRecordar = remember { mutableStateOf(false) }
    val mostrarCobrar = remember { mutableStateOf(false) }
    val paraResponder = remember { mutableStateOf<ParaResponder?>(null) }
    val retractando = remember { mutableStateOf<Anotacion?>(null) }
    val corrigiendo = remember { mutableStateOf<Anotacion?>(null) }
    val enCurso = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Keyed on torokey, so opening another account cancels the running load and fetches the new
    // one.
    LaunchedEffect(torokey) { cargarDetalleCuaderno(torokey, cuenta, movimientos, error, cargando) }
    val persona = cuenta.value
    // Falls back from display name to key to an empty string, and the bar title then falls back to
    // "Cuenta".
    val nombre = persona?.nombreMostrar ?: persona?.torokey ?: ""
    // substringBefore returns the whole string when there is no space, so a single-word name stays
    // intact.
    val primerNombre = nombre.substringBefore(' ')
    // An unparsable or missing balance is treated as zero, which hides the reminder and request
    // buttons.
    val saldo = persona?.saldo?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    PantallaConBarra(
        if (nombre.isBlank()) "Cuenta" else nombre,
        { navController.popBackStack() },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            error.value?.let { Text(it, Modifier.padding(16.dp), color = colores().peligro) }
            mensaje.value?.let { Text(it, Modifier.padding(16.dp), color = colores().exito) }
            // Sentence and color follow the balance sign, computed by resumenSaldo.
            val (texto, color) = resumenSaldo(persona?.saldo, primerNombre)
            FilaTotal(texto, formatearPesos(persona?.saldo), color, Modifier.fillMaxWidth().padding(16.dp))
            Row(Modifier.padding(horizontal = 16.dp)) {
                TextButton(onClick = { mostrarAnotar.value = true }) { Text("Anotar") }
                // A positive balance is the case resumenSaldo words as the other person owing the
                // user, so only then are reminding and requesting offered.
                if (saldo.signum() > 0) {
                    TextButton(onClick = { mostrarRecordar.value = true }) { Text("Recordar") }
                    TextButton(onClick = { mostrarCobrar.value = true }) { Text("Cobrar") }
                }
            }
            movimientos.value.forEach { anotacion ->
                // Contestar opens the answer dialog; Retirar withdraws the entry and reloads the
                // account (an error lands in error).
                @Suppress("UNCHECKED_CAST")
                AnotacionItem(
                    anotacion, primerNombre, AnotacionOpenAction(anotacion, primerNombre, paraResponder, 3),
                    AnotacionClickAction(anotacion, torokey, cuenta as MutableState<Any?>, movimientos as MutableState<Any?>,
                        error as MutableState<Any?>, cargando as MutableState<Any?>, scope, enCurso as MutableState<Any?>),
                    { retractando.value = anotacion }, { corrigiendo.value = anotacion },
                )
            }
        }
    }
    // With the key and name fixed, the sheet skips the contact picker and records against this
    // account; on success it closes and the account reloads.
    if (mostrarAnotar.value) {
        AnotarEnCuaderno(torokey, nombre, { mostrarAnotar.value = false }, onEntregado = {
            mostrarAnotar.value = false
            scope.launch { cargarDetalleCuaderno(torokey, cuenta, movimientos, error, cargando) }
        })
    }
    paraResponder.value?.let { p ->
        PreguntaConfirmacion(p, { paraResponder.value = null }, onDone = {
            paraResponder.value = null
            scope.launch { cargarDetalleCuaderno(torokey, cuenta, movimientos, error, cargando) }
        })
    }
    // A non-null entry opens the withdraw-with-reason dialog; the typed reason arrives already
    // trimmed and non-blank.
    retractando.value?.let { anotacion ->
        AccionDialogo(
            "Echarse para atras",
            "Diga por que (ej. revise mi banco y la plata no llego). $primerNombre vera el motivo.",
            "Echarme para atras",
            { retractando.value = null },
        ) { motivo ->
            // Retracts with the reason. The reload runs on the screen's scope: this dialog's ends
            // once it closes.
            CoroutineRunner.runTask(AppTaskCoroutine(anotacion, motivo, null, 24))
            // Clearing the holder first removes the dialog from composition, which also cancels
            // that dialog's own scope.
            retractando.value = null
            scope.launch { cargarDetalleCuaderno(torokey, cuenta, movimientos, error, cargando) }
        }
    }
    corrigiendo.value?.let { anotacion ->
        AccionDialogo(
            "Corregir anotacion",
            "La correccion anula \"" + (anotacion.concepto ?: "") + "\" (" + formatearPesos(anotacion.monto) + "). Si " +
                primerNombre + " debe confirmarla, le llegara un aviso.",
            "Anotar correccion",
            { corrigiendo.value = null },
        ) { motivo ->
            // Notes the correction with the reason as its concept; the reload runs on the screen's
            // scope.
            val yoSoy = if (anotacion.soyAcreedor == true) "acreedor" else "deudor"
            // The role is taken from the entry: a true soyAcreedor gives "acreedor", while false
            // or null gives "deudor". The request links the new entry to the one being corrected
            // through its uuid. If this call throws, the lines below do not run, and the reason
            // dialog stays open showing the error.
            llamarApi { api -> api.anotar(mapOf("otro_uuid" to torokey, "tipo" to "anulacion", "yo_soy" to yoSoy, "corrige_uuid" to anotacion.uuid, "concepto" to motivo)) }
            // Reached only after the request returned, so the dialog closes only on success.
            corrigiendo.value = null
            scope.launch { cargarDetalleCuaderno(torokey, cuenta, movimientos, error, cargando) }
        }
    }
    // Reminder sheet: it shows the aviso text when one is set and offers only a close button.
    if (mostrarRecordar.value) {
        HojaDialogo(
            onDismiss = { mostrarRecordar.value = false },
            titulo = "Recordarle lo pendiente",
            subtitulo = "Lo envia Parlavo, en horario permitido (Ley 2300), maximo una vez por semana. Nunca un mensaje en el chat.",
        ) {
            // Shown only when aviso is non-null.
            aviso.value?.let { Text(it, color = colores().suave) }
            TextButton(onClick = { mostrarRecordar.value = false }) { Text("Cerrar") }
        }
    }
    // Account-level request sheet: it repeats the balance sentence and offers only a close button.
    if (mostrarCobrar.value) {
        HojaDialogo(
            onDismiss = { mostrarCobrar.value = false },
            titulo = "Pedir pago con Bre-B",
        ) {
            Text(resumenSaldo(persona?.saldo, primerNombre).first)
            TextButton(onClick = { mostrarCobrar.value = false }) { Text("Cerrar") }
        }
    }
}

/** Marca la accion en curso y la ejecuta en segundo plano; si falla, deja el mensaje en el error. */
fun ejecutarAccion(scope: CoroutineScope, enCurso: MutableState<String?>, error: MutableState<String?>, accion: String, bloque: suspend () -> Unit) {
    // Marks the action and clears any earlier error before launching, so the UI can show progress
    // for this action alone. Nothing here blocks a second call while one is running.
    enCurso.value = accion
    error.value = null
    // Launched on the caller's scope, so leaving the screen cancels the block; the finally still
    // clears the in-progress mark.
    scope.launch {
        try {
            bloque()
        } catch (e: Exception) {
            error.value = mensajeDeError(e)
        } finally {
            enCurso.value = null
        }
    }
}

/**
 * Tab-style variant of the ledger: a title row with a reports shortcut above the overview section,
 * which takes the remaining height.
 */
@Composable
fun CuentasListado(navController: NavController) {
    val mostrarAnotar = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().padding(start = 20.dp, top = 12.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Cuentas", Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            IconButton(onClick = { navController.navigate("cuaderno/reportes") }) {
                Icon(Icons.Filled.DateRange, contentDescription = null)
            }
        }
        // The weight makes the section fill the space below the title row, and the entry sheet
        // flag is kept here.
        ResumenCuadernoSection(navController, Modifier.weight(1f), true, false, mostrarAnotar.value, { mostrarAnotar.value = it })
    }
}

// ── Anotación de una cuenta → texto del movimiento ───────────────────────────

@Composable
fun AnotacionItem(a: Anotacion, nombre: String, onContestar: () -> Unit, onRetirar: () -> Unit, onRetractar: () -> Unit, onCorregir: () -> Unit) {
    // Maps each state to a badge text and color. A confirmed entry that is not yet firm shows
    // until when it can still change; a pending entry reads differently depending on whether the
    // user created it. An unknown state shows its raw text.
    val (label, color) = when (a.estado) {
        "retractado" -> "Se echo para atras" to colores().peligro
        "vencido" -> "Vencio sin respuesta" to colores().suave
        "cancelado" -> "Retirado" to colores().suave
        "rechazado" -> "No es asi" to colores().peligro
        "confirmado" -> (if (a.firme == true) "Confirmado" else "Confirmado · cambia hasta " + fechaCorta(a.firmeDesde)) to colores().exito
        "pendiente" -> (if (a.loCree == true) "Esperando a $nombre" else "Espera su respuesta") to colores().alerta
        else -> (a.estado ?: "") to colores().suave
    }
    // The entry's effect sign decides the displayed sign and color; a missing or unparsable effect
    // counts as zero and shows no sign.
    val efectoMonto = a.efecto?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    // Until confirmed, the amount is drawn in the neutral secondary color whatever its sign.
    val confirmado = a.estado == "confirmado"
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier.size(38.dp).clip(CircleShape).background(color.copy(alpha = 0.14f)),
                contentAlignment = Alignment.Center,
            ) {
                // Debts and payments get their own icons; any other type, such as a correction,
                // uses the undo arrow.
                val icono = when (a.tipo) {
                    "deuda" -> iconoDeuda()
                    "abono" -> iconoAbono()
                    else -> Icons.AutoMirrored.Filled.Undo
                }
                Icon(icono, contentDescription = null, modifier = Modifier.size(20.dp), tint = color)
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                // The line reads from the user's side, for example "Le debo a nombre" when the
                // user is not the creditor on a debt.
                Text(textoRelacion(a.tipo, a.soyAcreedor, nombre), fontWeight = FontWeight.SemiBold)
                Text(
                    a.concepto ?: "",
                    color = colores().suave,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The due date is appended only when venceEn is set.
                Text(
                    fechaLegible(a.fecha) + (a.venceEn?.let { " · pagar el " + fechaLegible(it) } ?: ""),
                    color = colores().secundario,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                // Example: efecto "-5000" with monto "5000", once confirmed, shows "-$5.000" in
                // the alert color; formatearPesos drops the sign, so it is rebuilt here from
                // efecto.
                val signo = if (efectoMonto.signum() > 0) "+" else if (efectoMonto.signum() < 0) "-" else ""
                Text(
                    signo + formatearPesos(a.monto),
                    color = if (!confirmado) colores().secundario else if (efectoMonto.signum() >= 0) colores().exito else colores().alerta,
                    fontWeight = FontWeight.Bold,
                )
                Insignia(label, color)
            }
        }
        // The reply reason is shown only for rejected or retracted entries, even if another state
        // carries one.
        val motivo = a.motivoRespuesta?.takeIf { listOf("rechazado", "retractado").contains(a.estado) }
        if (motivo != null) {
            Text(
                "Motivo: $motivo",
                Modifier.padding(start = 50.dp, top = 4.dp),
                color = colores().peligro,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // Each action appears only when its flag is exactly true, so null counts as not allowed.
        // Correcting also needs the entry to be firm.
        Row(Modifier.padding(start = 42.dp)) {
            if (a.puedoResponder == true) { TextButton(onClick = onContestar) { Text("Contestar") } }
            if (a.puedoRetirar == true) { TextButton(onClick = onRetirar) { Text("Retirar") } }
            if (a.puedoRetractar == true) { TextButton(onClick = onRetractar) { Text("Devolverme") } }
            if (a.puedoCorregir == true && a.firme == true) { TextButton(onClick = onCorregir) { Text("Corregir") } }
        }
    }
}

/** Tarjeta de un pendiente del cuaderno. */
@Composable
fun PendientesCard(p: PendienteCuaderno, nombre: String, onResponder: () -> Unit, onRetirar: () -> Unit) {
    // Card for one pending item: the name and an answer button; the third argument hands the
    // withdraw callback to Tarjeta.
    Tarjeta(Modifier.padding(horizontal = 16.dp, vertical = 4.dp), 14, onRetirar) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(nombre, Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
            TextButton(onClick = onResponder) { Text("Responder") }
        }
    }
}

// ── Registro manual ──────────────────────────────────────────────────────────

/** Anotar un movimiento en el cuaderno: tipo, monto, concepto, categoria y fechas. */
@Composable
fun AnotarEnCuaderno(torokey: String?, nombre: String?, onBack: () -> Unit, tipoInicial: Int = 0, montoInicial: String? = null, notaInicial: String? = null, venceInicial: String? = null, onEntregado: (String) -> Unit) {
    // Seeded from the parameters only once, through remember; when torokey is null the user picks
    // the contact from the loaded list.
    val contactoKey = remember { mutableStateOf(torokey) }
    val contactoNombre = remember { mutableStateOf(nombre ?: "") }
    val contactos = remember { mutableStateOf<List<CuentaPersona>>(emptyList()) }
    // Four entry kinds, 0 to 3; out-of-range values are clamped, so 7 becomes 3 and -1 becomes 0.
    val tipo = remember { mutableStateOf(tipoInicial.coerceIn(0, 3)) }
    val montoTexto = remember { mutableStateOf(montoInicial ?: "") }
    // The concept is capped at 140 characters, both the initial note and every edit.
    val concepto = remember { mutableStateOf(notaInicial?.take(140) ?: "") }
    val categoria = remember { mutableStateOf("otro") }
    val fecha = remember { mutableStateOf(LocalDate.now().toString()) }
    val vence = remember { mutableStateOf(venceInicial) }
    val error = remember { mutableStateOf<String?>(null) }
    val selectorFecha = remember { mutableStateOf<String?>(null) }
    val aviso = remember { mutableStateOf<String?>(null) }
    val guardando = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Loads the account list only when no contact was fixed. A failure is swallowed and leaves the
    // list empty, so there is nothing to pick.
    LaunchedEffect(Unit) {
        if (torokey == null) {
            try {
                contactos.value = llamarApi { it.cuentasCuaderno() }
            } catch (_: Exception) {
            }
        }
    }
    // Kinds 0 and 1 are debts and kinds 2 and 3 are payments.
    val esDeuda = tipo.value <= 1
    // Kinds 0 and 2 put the user as creditor and kinds 1 and 3 as debtor. For example, kind 3 is a
    // debtor's payment, shown as "Le pague a nombre".
    val rol = if (tipo.value != 0 && tipo.value != 2) "deudor" else "acreedor"
    // Only kind 2, a payment the user received, swaps the category choices for payment methods.
    val esAbonoRecibido = tipo.value == 2
    val primerNombre = contactoNombre.value.substringBefore(' ')
    // Falls back to a generic phrase until a contact with a name is chosen.
    val nombr = if (primerNombre.isBlank()) "la otra persona" else primerNombre
    HojaDialogo(
        onDismiss = onBack,
        titulo = "Anotar en el cuaderno",
        subtitulo = "Sin intereses: solo lo que se debe o se pago",
    ) {
        Column {
            // Each picked account stores its key, and its display name or key as the name.
            if (torokey == null) {
                contactos.value.forEach { cuenta ->
                    TextButton(onClick = {
                        contactoKey.value = cuenta.torokey
                        contactoNombre.value = cuenta.nombreMostrar ?: cuenta.torokey ?: ""
                    }) { Text(cuenta.nombreMostrar ?: cuenta.torokey ?: "") }
                }
            }
            (0..3).forEach { opcion ->
                TextButton(onClick = { tipo.value = opcion }) {
                    // Uses the same debt-or-payment and creditor rules as tipo and rol, so each
                    // button's wording matches what will be sent.
                    Text(
                        textoRelacion(if (opcion <= 1) "deuda" else "abono", opcion == 0 || opcion == 2, nombr),
                        fontWeight = if (tipo.value == opcion) FontWeight.Bold else null,
                    )
                }
            }
            OutlinedTextField(montoTexto.value, { montoTexto.value = it }, Modifier.fillMaxWidth(), label = { Text("Monto") }, singleLine = true)
            // The 140-character cap is applied on every keystroke.
            OutlinedTextField(concepto.value, { concepto.value = it.take(140) }, Modifier.fillMaxWidth().padding(top = 10.dp), label = { Text("Concepto (opcional)") })
            (if (esAbonoRecibido) mediosPago else categoriasCuaderno).forEach { (clave, texto) ->
                TextButton(onClick = { categoria.value = clave }) {
                    // Payment methods and categories write to the same categoria state, so a key
                    // chosen under one list is kept when the kind changes. The default "otro"
                    // exists in both lists.
                    Text(texto, fontWeight = if (categoria.value == clave) FontWeight.Bold else null)
                }
            }
            TextButton(onClick = { selectorFecha.value = "fecha" }) { Text(fechaLegible(fecha.value)) }
            // A payment date is offered only for debts.
            if (esDeuda) {
                TextButton(onClick = { selectorFecha.value = "vence" }) {
                    Text(vence.value?.let { "pagar el " + fechaLegible(it) } ?: "Fecha de pago")
                }
            }
            error.value?.let { Text(it, color = colores().peligro) }
            aviso.value?.let { Text(it, color = colores().suave) }
            // Validates first, then sends once; the button stays disabled while a save is running.
            Button(
                onClick = {
                    val monto = normalizarMonto(montoTexto.value)
                    val key = contactoKey.value
                    if (monto == null || key == null) {
                        // A rejected amount and a missing contact both end here with the same
                        // message.
                        error.value = "Revise el monto"
                    } else {
                        // Set before launching so a second tap is disabled before the coroutine
                        // starts.
                        guardando.value = true
                        error.value = null
                        scope.launch {
                            try {
                                // Sends the normalized amount, not the typed text; the due date
                                // goes as stored, including null.
                                llamarApi {
                                    it.anotarCuaderno(key, rol, if (esDeuda) "deuda" else "abono", monto, concepto.value, categoria.value, fecha.value, vence.value)
                                }
                                // Called only after the request returned, with the contact key;
                                // callers use it to close the sheet and reload.
                                onEntregado(key)
                            } catch (e: Exception) {
                                error.value = mensajeDeError(e)
                            } finally {
                                guardando.value = false
                            }
                        }
                    }
                },
                enabled = !guardando.value,
            ) { Text("Anotar") }
        }
    }
    val selector = selectorFecha.value
    // Only one picker is open at a time; selectorFecha holds which date is being edited, or null.
    if (selector == "fecha") {
        SelectorFecha(fecha.value, LocalDate.now().minusYears(5), LocalDate.now(), { selectorFecha.value = null }, {
            fecha.value = it
            selectorFecha.value = null
            // ISO yyyy-MM-dd strings sort like dates, so this string comparison drops a due date
            // that falls before the new entry date.
            vence.value?.let { v -> if (v < it) vence.value = null }
        })
    } else if (selector == "vence") {
        // Starts from the due date or, if none, the entry date, and passes the entry date as the
        // lower bound with five years ahead as the upper one.
        SelectorFecha(vence.value ?: fecha.value, LocalDate.parse(fecha.value), LocalDate.now().plusYears(5), { selectorFecha.value = null }, {
            vence.value = it
            selectorFecha.value = null
        })
    }
}

/** Cobrar el saldo con Bre-B: se envia la llave verificada en el chat. */
@Composable
fun CobrarBreB(navController: NavController, onDismiss: () -> Unit) {
    // Payment request sheet: it loads the user's keys, then sends the chosen key, contact, amount
    // and concept in one request.
    val llaveElegida = remember { mutableStateOf<String?>(null) }
    val monto = remember { mutableStateOf("") }
    val llaves = remember { mutableStateOf<List<String>>(emptyList()) }
    val contacto = remember { mutableStateOf("") }
    val concepto = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val enviando = remember { mutableStateOf(false) }
    val cargando = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // A failed key load is swallowed and leaves the list empty, so no key can be chosen and
    // sending reports the amount message.
    LaunchedEffect(Unit) {
        cargando.value = true
        try {
            llaves.value = llamarApi { it.llavesBreB() }
        } catch (_: Exception) {
        } finally {
            cargando.value = false
        }
    }
    HojaDialogo(
        onDismiss = onDismiss,
        titulo = "Cobrar con Bre-B",
        subtitulo = "Se envia su llave verificada en el chat; le pagan desde su banco",
    ) {
        Column {
            // The chosen key is shown in bold; none is chosen at start.
            llaves.value.forEach { llave ->
                TextButton(onClick = { llaveElegida.value = llave }) {
                    Text(llave, fontWeight = if (llaveElegida.value == llave) FontWeight.Bold else null)
                }
            }
            OutlinedTextField(contacto.value, { contacto.value = it }, Modifier.fillMaxWidth(), label = { Text("Correo, usuario o codigo") }, singleLine = true)
            OutlinedTextField(monto.value, { monto.value = it }, Modifier.fillMaxWidth(), label = { Text("Monto") }, singleLine = true)
            OutlinedTextField(concepto.value, { concepto.value = it.take(140) }, Modifier.fillMaxWidth(), label = { Text("Concepto (opcional)") })
            error.value?.let { Text(it, color = colores().peligro) }
            // Disabled while the keys are loading or a request is in flight. A valid amount and a
            // chosen key are both required, and either one missing shows the same message.
            Button(
                onClick = {
                    val valor = normalizarMonto(monto.value)
                    val llave = llaveElegida.value
                    if (valor == null || llave == null) {
                        error.value = "Revise el monto"
                    } else {
                        enviando.value = true
                        error.value = null
                        scope.launch {
                            try {
                                llamarApi { it.cobrarBreB(llave, contacto.value, valor, concepto.value) }
                                // Runs only after a successful request; on failure the sheet stays
                                // open with the error.
                                onDismiss()
                            } catch (e: Exception) {
                                error.value = mensajeDeError(e)
                            } finally {
                                enviando.value = false
                            }
                        }
                    }
                },
                enabled = !enviando.value && !cargando.value,
            ) { Text("Cobrar") }
        }
    }
}

/** Dialogo comun de una accion: pide un motivo y lo envia. */
@Composable
fun AccionDialogo(titulo: String, mensaje: String, boton: String, onDismiss: () -> Unit, onConfirmar: suspend (String) -> Unit) {
    // Reason dialog shared by several actions. The caller's suspend action receives the trimmed
    // reason and runs on this dialog's scope; a thrown exception is shown here and the dialog
    // stays open.
    val motivo = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val enviando = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    HojaDialogo(onDismiss = onDismiss, titulo = titulo) {
        Column {
            Text(mensaje)
            // Unlabelled field; the sentence above it explains what to write.
            OutlinedTextField(motivo.value, { motivo.value = it }, Modifier.fillMaxWidth())
            error.value?.let { Text(it, color = colores().peligro) }
            // Disabled while sending or while the reason is blank, so onConfirmar never gets an
            // empty or whitespace-only reason.
            Button(
                onClick = {
                    enviando.value = true
                    error.value = null
                    scope.launch {
                        try {
                            // Trimmed here, so surrounding spaces never reach the action.
                            onConfirmar(motivo.value.trim())
                        } catch (e: Exception) {
                            error.value = mensajeDeError(e)
                        } finally {
                            enviando.value = false
                        }
                    }
                },
                enabled = !enviando.value && motivo.value.isNotBlank(),
            ) { Text(boton) }
        }
    }
}

/** Confirmar o rechazar lo que la otra persona anoto. */
@Composable
fun PreguntaConfirmacion(p: ParaResponder, onDismiss: () -> Unit, editado: Boolean = false, onDone: () -> Unit) {
    // editado opens the dialog directly in rejection mode; the toggle below switches between
    // confirming and rejecting.
    val rechazando = remember { mutableStateOf(editado) }
    val motivo = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val enviando = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val ctx = LocalContext.current
    // A payment to the user as creditor gets the button text "Lo recibi" instead of "Confirmar".
    val esAbonoRecibido = p.tipo == "abono" && p.soyAcreedor == true
    // The title follows the current mode.
    HojaDialogo(onDismiss = onDismiss, titulo = if (rechazando.value) "No es asi" else "Es cierto?") {
        Column {
            if (rechazando.value) {
                OutlinedTextField(motivo.value, { motivo.value = it }, Modifier.fillMaxWidth(), label = { Text("Motivo") })
            }
            error.value?.let { Text(it, color = colores().peligro) }
            Row {
                // Toggling is blocked while an answer is being sent; the typed reason is kept when
                // switching back and forth.
                TextButton(onClick = { rechazando.value = !rechazando.value }, enabled = !enviando.value) {
                    Text(if (rechazando.value) "Es cierto" else "No es asi")
                }
                // Sends the answer (the reason goes with a rejection), then calls onDone; a failure
                // stays in error.
                Button(onClick = { ConfirmRejectAction(scope, StateRef(enviando), StateRef(error), ctx, onDone, p, StateRef(motivo), if (rechazando.value) 1 else 0).invoke() }, enabled = !enviando.value) {
                    Text(if (esAbonoRecibido) "Lo recibi" else "Confirmar")
                }
            }
        }
    }
}

/** Asigna un valor a un estado booleano. */
fun asignar(estado: MutableState<Boolean>, valor: Boolean) {
    estado.value = valor
}

/** Fila de etiqueta y valor. */
@Composable
fun FilaDetalle(etiqueta: String, valor: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(etiqueta, Modifier.weight(1f), color = colores().suave, style = MaterialTheme.typography.bodyMedium)
        Text(valor, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Tinted rounded card with a label in the given color and a large amount in the theme's text
 * color; the caller passes the width and outer padding.
 */
@Composable
fun FilaTotal(titulo: String, monto: String, color: Color, ancho: Modifier) {
    Column(
        ancho
            .clip(RoundedCornerShape(18.dp))
            .background(color.copy(alpha = 0.12f))
            .padding(14.dp)
    ) {
        Text(titulo, color = color, style = MaterialTheme.typography.labelLarge)
        Text(monto, color = colores().texto, fontSize = 24.sp, fontWeight = FontWeight.Bold)
    }
}

@Composable
fun ReportesCuaderno(navController: NavController) {
    // Section 1 is labelled "Vencimientos" and section 2 "Clientes"; the number is passed straight
    // to the report request.
    val seccion = remember { mutableStateOf(1) }
    val reporte = remember { mutableStateOf<Lista<CuentaPersona>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on the section, so switching cancels any running request and fetches the other report.
    // The previous rows stay visible until the new ones arrive.
    LaunchedEffect(seccion.value) {
        try {
            // The error is cleared only after a successful load, so an earlier failure message
            // remains until then.
            reporte.value = llamarApi { it.reporteCuaderno(seccion.value) }
            error.value = null
        } catch (e: Exception) {
            error.value = mensajeDeError(e)
        }
    }
    PantallaConBarra("Reportes del cuaderno", { navController.popBackStack() }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
            Row {
                TextButton(onClick = { seccion.value = 1 }) { Text("Vencimientos") }
                TextButton(onClick = { seccion.value = 2 }) { Text("Clientes") }
            }
            error.value?.let { Text(it, Modifier.padding(16.dp), color = colores().peligro) }
            // Rows appear only when the report and its data list are both non-null.
            reporte.value?.data?.forEach { cuenta ->
                FilaDetalle(cuenta.nombreMostrar ?: cuenta.torokey ?: "", formatearPesos(cuenta.saldo))
            }
        }
    }
}

/** Trae el resumen y los pendientes del cuaderno; si falla, deja el mensaje en el error. */
suspend fun cargarResumenYListado(resumen: MutableState<ResumenCuaderno?>, pendientes: MutableState<List<PendienteCuaderno>>, error: MutableState<String?>, cargando: MutableState<Boolean>) {
    // The two requests run in order. If the second fails, the new summary is already shown while
    // the old pending list stays, along with the error.
    try {
        resumen.value = llamarApi { it.cuaderno() }
        // A null data list becomes empty, so the pending section clears instead of failing.
        val lista: Lista<PendienteCuaderno> = llamarApi { it.pendientesCuaderno() }
        pendientes.value = lista.data ?: emptyList()
        error.value = null
    } catch (e: Exception) {
        error.value = mensajeDeError(e)
    } finally {
        // Only clears the flag; the refresh action raises it before calling, while the first load
        // and the dialog reloads do not.
        cargando.value = false
    }
}

/** Trae una cuenta y sus movimientos; si falla, deja el mensaje en el error. */
suspend fun cargarDetalleCuaderno(t: String, cuenta: MutableState<CuentaPersona?>, movs: MutableState<List<Anotacion>>, error: MutableState<String?>, cargando: MutableState<Boolean>) {
    // A single request brings both the account and its entries, so they update together or not at
    // all.
    try {
        val d: DetalleCuaderno = llamarApi { it.cuentaCon(t) }
        cuenta.value = d.cuenta
        // A null entry list becomes empty.
        movs.value = d.movimientos ?: emptyList()
        error.value = null
    } catch (e: Exception) {
        error.value = mensajeDeError(e)
    } finally {
        cargando.value = false
    }
}

/**
 * Any type other than a debt or a payment, including null, reads as a correction. Only a true
 * soyAcreedor counts as creditor; null reads as the debtor's side.
 */
fun textoRelacion(tipo: String?, soyAcreedor: Boolean?, nombre: String): String = when (tipo) {
    "deuda" -> if (soyAcreedor == true) "$nombre me debe" else "Le debo a $nombre"
    "abono" -> if (soyAcreedor == true) "$nombre me pago" else "Le pague a $nombre"
    else -> "Correccion"
}

/** Monto ("2000", "2000.50") → texto editable para el campo ("2000", "2000,50"). */
fun formatearMontoEditable(monto: String?): String? {
    // Parses, drops the sign and rounds to cents; zero, blank or unparsable input returns null.
    // Example: "-1.999" gives 2.00.
    val valor = monto?.trim()?.toBigDecimalOrNull()?.abs()?.takeIf { it.signum() > 0 }?.setScale(2, RoundingMode.HALF_UP) ?: return null
    val entero = valor.setScale(0, RoundingMode.DOWN).toPlainString()
    // The fractional part is turned into whole cents: 2000.50 gives a remainder of 0.50, which
    // becomes 50.
    val centavos = valor.remainder(BigDecimal.ONE).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toInt()
    // Whole amounts get no decimals, so "2000.50" becomes "2000,50" and 2.00 becomes "2".
    return if (centavos > 0) "$entero,%02d".format(centavos) else entero
}

/** "$20.000"/"20,5" → "20000"/"20.5"; null si no es un monto positivo valido. */
fun normalizarMonto(monto: String): String? {
    // A dot is always read as a thousands separator and a comma as the decimal mark. "$20.000"
    // becomes "20000", "20,5" becomes "20.5", and "20.5" becomes "205".
    val limpio = monto.trim().replace(" ", "").replace("\$", "").replace(".", "").replace(",", ".")
    // Accepts at most 12 whole digits and 2 decimals and requires a value above zero, so "0",
    // "0,00", "1,234" and "-5" all give null.
    if (limpio.matches(Regex("^\\d{1,12}(\\.\\d{1,2})?\$")) && (limpio.toBigDecimalOrNull()?.signum() ?: 0) == 1) return limpio
    return null
}

/** Monto en pesos con puntos de miles y centavos si los hay ("$1.234,50"). */
fun formatearPesos(v: String?): String {
    // The sign is dropped, and null or unparsable input prints "$0", so callers show the direction
    // with their own sign or wording.
    // Rounded to cents first, so 0.995 or more of a peso carries into the whole part.
    val m = (v?.trim()?.toBigDecimalOrNull()?.abs() ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP)
    // Whole pesos are truncated after the rounding to cents: 1234.50 gives "1234".
    val enteros = m.setScale(0, RoundingMode.DOWN).toPlainString()
    // Groups by threes from the right: "1234" reversed is "4321", chunked into "432" and "1",
    // joined as "432.1", and reversed back to "1.234".
    val separado = enteros.reversed().chunked(3).joinToString(".").reversed()
    // Cents are shown only when non-zero, so "1234.5" prints "$1.234,50" and "20000" prints
    // "$20.000".
    val centavos = m.remainder(BigDecimal.ONE).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toInt()
    return "\$" + separado + if (centavos > 0) ",%02d".format(centavos) else ""
}

/** Letrero y color del saldo de una cuenta segun su signo. */
fun resumenSaldo(saldo: String?, nombre: String): Pair<String, Color> {
    // Missing or unparsable balances count as zero and read as settled.
    val valor = saldo?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    // Negative means the user owes and positive means the other person owes. formatearPesos prints
    // the magnitude without a sign, so "-1500" reads "Usted le debe $1.500 a" the name.
    return when (valor.signum()) {
        -1 -> "Usted le debe ${formatearPesos(saldo)} a $nombre" to colores().alerta
        1 -> "$nombre le debe ${formatearPesos(saldo)}" to colores().exito
        else -> "Estan a paz y salvo" to colores().suave
    }
}

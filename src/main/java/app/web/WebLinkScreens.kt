/*
 * Builds the screen that links a web browser to the account. The user scans or types a code, the
 * server returns a link request, and a timed dialog lets the user pick a number and approve it
 * with a signed message. WebScreen holds all state as remembered Compose values. requestLink fills
 * generatedLink, which shows WebLinkConfirmDialog, and that dialog's ticker clears the request
 * when it expires. Approving, rejecting and closing sessions all run in the screen's coroutine
 * scope, and they reload the active-session list through loadActiveSessions. The generatingLink
 * flag disables the scan, manual-entry and confirm buttons while a request is in flight.
 */
package app.web

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.galbelia.app.datos.Lista
import com.galbelia.app.datos.SesionWeb
import com.galbelia.app.datos.VinculacionWeb
import app.support2.CoroutineRunner
import app.chat.AppModule
import com.galbelia.app.MainActivity
import kotlinx.coroutines.launch
import androidx.compose.material3.AlertDialog as AppDialog
import common.AppScaffold
import app.ui3.appColors
import app.ui3.parseInstant

/**
 * Shows a link request with a countdown bar and one confirm button per offered number. The expiry
 * is recomputed on each recomposition, but the countdown effect is keyed on the request's uuid. It
 * therefore restarts only for a new request, and it keeps the end time and onExpired callback it
 * started with.
 */
@Composable
fun WebLinkConfirmDialog(
    vinculacion: VinculacionWeb,
    onConfirm: (VinculacionWeb, Int) -> Unit,
    onCancel: () -> Unit,
    onExpired: () -> Unit,
    isLoading: Boolean
) {
    // Fall back to a 2-minute window when the expiry can't be read.
    val expiryMillis: Long = parseInstant(vinculacion.expiraEn)?.toEpochMilli()
        ?: (System.currentTimeMillis() + 120_000)
    // These start full and at 120 s, so the first frame matches the fallback window before the
    // ticker writes real values.
    val progress = remember { mutableFloatStateOf(1f) }
    val secondsLeft = remember { mutableStateOf(120L) }
    // This is cancelled when the dialog leaves composition, so a dialog closed by confirming or
    // rejecting never fires onExpired.
    LaunchedEffect(vinculacion.vinculacionUuid) {
        val ticker = CountdownTicker(
            endMillis = expiryMillis,
            onFinished = onExpired,
            secondsLeft = secondsLeft,
            progress = progress
        )
        ticker.run()
    }

    // onDismissRequest is empty, so back presses and outside taps leave the dialog open. The only
    // exits are a number button, Rechazar, or expiry.
    AppDialog(
        onDismissRequest = {},
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onCancel, enabled = !isLoading) {
                Text("Rechazar")
            }
        },
        title = { Text("Vincular navegador") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("Un navegador quiere acceder a tu cuenta. Confirma solo si fuiste tú.")
                LinearProgressIndicator(
                    progress = { progress.floatValue },
                    modifier = Modifier.fillMaxWidth()
                )
                Text("El código expira en ${secondsLeft.value} s")
                // A null options list shows no confirm buttons, which leaves only rejection or
                // expiry.
                vinculacion.opciones.orEmpty().forEach { numero -> Button(
                    onClick = { onConfirm(vinculacion, numero) },
                    enabled = !isLoading,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text("Confirmar $numero")
                } }
            }
        }
    )
}

/**
 * Draws a numbered step: the number inside a 22 dp accent-coloured circle, followed by the
 * subtitle text.
 */
@Composable
fun AppHeading(
    number: Int,
    subtitle: String
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(22.dp)
                .clip(CircleShape)
                .background(appColors().accent),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = number.toString(),
                color = appColors().onAccent,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
        Spacer(Modifier.width(10.dp))
        Text(
            text = subtitle,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Each dialog below is shown only while its state is set: showCodeDialog true, or generatedLink or
 * linkedSession non-null.
 */
@Composable
fun WebScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // null means the list has not loaded yet and shows a spinner. An empty list means it loaded
    // with no active sessions.
    val recentSessions = remember { mutableStateOf<List<SesionWeb>?>(null) }
    // One error line is shared by loading, link requests, closing a session and expiry.
    // requestLink clears it before each attempt.
    val historyError = remember { mutableStateOf<String?>(null) }
    val generatedLink = remember { mutableStateOf<VinculacionWeb?>(null) }
    val showCodeDialog = remember { mutableStateOf(false) }
    val linkedSession = remember { mutableStateOf<SesionWeb?>(null) }
    val generatingLink = remember { mutableStateOf(false) }

    // Keyed on Unit, so the session list loads once when the screen enters composition.
    LaunchedEffect(Unit) {
        loadActiveSessions(recentSessions, historyError)
    }

    // Asks the server for the link request behind a scanned or typed code.
    fun requestLink(code: String) {
        // Runs in the screen's scope, so leaving the screen cancels the request. The finally block
        // clears the busy flag on success, failure or cancellation.
        scope.launch {
            generatingLink.value = true
            historyError.value = null
            try {
                // A successful result opens WebLinkConfirmDialog through generatedLink, replacing
                // any request already shown.
                generatedLink.value = CoroutineRunner.fetch { escanearWeb(mapOf("qr" to code)) }
            } catch (e: Exception) {
                historyError.value = CoroutineRunner.errorMessage(e)
            } finally {
                generatingLink.value = false
            }
        }
    }

    // A cancelled scan leaves contents null, so nothing is requested.
    val scanLauncher = rememberLauncherForActivityResult(ScanContract()) { result ->
        result.contents?.let { requestLink(it) }
    }

    AppScaffold(
        title = "GalbeLia Web",
        onBack = onBack,
        snackbarHostState = snackbarHostState
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            AppHeading(1, "Abre la versión web en tu computadora")
            AppHeading(2, "Escanea el código QR que aparece en pantalla")
            AppHeading(3, "Confirma la vinculación desde este teléfono")
            // Disabled while a request runs, so a second scan cannot start a competing request.
            Button(
                onClick = { scanLauncher.launch(ScanOptions()) },
                enabled = !generatingLink.value,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Escanear código QR")
            }
            TextButton(
                onClick = { showCodeDialog.value = true },
                enabled = !generatingLink.value
            ) {
                Text("Ingresar código manualmente")
            }
            historyError.value?.let {
                Text(text = it, color = MaterialTheme.colorScheme.error)
            }
            // Read once into a local so the null check smart-casts.
            val sessions = recentSessions.value
            if (sessions == null) {
                CircularProgressIndicator()
            } else {
                // Tapping a session only opens the close-session dialog below. Nothing is sent to
                // the server until that dialog is confirmed.
                sessions.forEach { session ->
                    TextButton(onClick = { linkedSession.value = session }) {
                        Text(session.uuid.orEmpty())
                    }
                }
            }
        }
    }

    if (showCodeDialog.value) {
        // This remember is scoped to the if block, so the field starts empty each time the dialog
        // is reopened.
        val code = remember { mutableStateOf("") }
        // Confirming hides this dialog before requestLink runs. The typed code is trimmed, and
        // Vincular stays disabled while the field is blank.
        AppDialog(
            onDismissRequest = { showCodeDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showCodeDialog.value = false
                        requestLink(code.value.trim())
                    },
                    enabled = code.value.isNotBlank()
                ) {
                    Text("Vincular")
                }
            },
            dismissButton = {
                TextButton(onClick = { showCodeDialog.value = false }) {
                    Text("Cancelar")
                }
            },
            icon = { Icon(Icons.Filled.Lock, contentDescription = null) },
            title = { Text("Ingresar código") },
            text = {
                OutlinedTextField(
                    value = code.value,
                    onValueChange = { code.value = it },
                    singleLine = true,
                    label = { Text("Código") }
                )
            }
        )
    }

    // Read into a local so the non-null request can be passed to the dialog and captured by its
    // callbacks.
    val link = generatedLink.value
    if (link != null) {
        // onExpired only clears the request and posts an error. Unlike rejection, it sends nothing
        // to the server.
        WebLinkConfirmDialog(
            vinculacion = link,
            onConfirm = { confirmed, numero ->
                scope.launch {
                    // The busy flag disables the dialog's buttons during both signing and the
                    // approval call.
                    generatingLink.value = true
                    try {
                        // The message to sign has its {numero} placeholder replaced by the chosen
                        // number, as showLinkCard does.
                        val mensaje = (confirmed.mensajeAFirmar ?: "vincular.${confirmed.vinculacionUuid}.{numero}").replace("{numero}", numero.toString())
                        // The screen's context must be a MainActivity. Example: with the fallback
                        // template and number 7, the signed text is vincular., then the request
                        // uuid, then .7.
                        val firma = AppModule.signing.signMessage(context as MainActivity, mensaje, "Vincular navegador", "Confirma que eres tú para abrir la versión web")
                        // Sends the request uuid, the chosen number and the signature. The dialog
                        // is cleared and the list reloaded only after this call returns.
                        CoroutineRunner.callApi { api -> approveWebCall(api, confirmed.vinculacionUuid.orEmpty(), numero, firma) }
                        generatedLink.value = null
                        loadActiveSessions(recentSessions, historyError)
                        snackbarHostState.showSnackbar("Sesión web vinculada")
                    } catch (e: Exception) {
                        // On failure generatedLink is kept, so the same request stays open and
                        // another number can be tried until it expires.
                        Toast.makeText(context, CoroutineRunner.errorMessage(e), Toast.LENGTH_SHORT).show()
                    } finally {
                        generatingLink.value = false
                    }
                }
            },
            onCancel = {
                scope.launch {
                    // Rejecting is best-effort; the request is dropped locally either way.
                    try {
                        CoroutineRunner.fetch { rechazarWeb(link.vinculacionUuid.orEmpty()) }
                    } catch (_: Exception) {
                    }
                    // Cleared only after the rejection attempt finishes, so the dialog stays
                    // visible while that call is pending. isLoading is not set during rejection.
                    generatedLink.value = null
                    snackbarHostState.showSnackbar("Vinculación rechazada")
                }
            },
            onExpired = {
                generatedLink.value = null
                historyError.value = "El código de vinculación expiró"
            },
            isLoading = generatingLink.value
        )
    }

    val session = linkedSession.value
    if (session != null) {
        // Confirming closes the dialog first, then ends the session on the server and reloads the
        // list. Failures go to the shared error line.
        AppDialog(
            onDismissRequest = { linkedSession.value = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        linkedSession.value = null
                        scope.launch {
                            try {
                                CoroutineRunner.fetch { cerrarSesionWeb(session.uuid.orEmpty()) }
                                // showSnackbar suspends until the snackbar is dismissed or times
                                // out, so here the list reloads only afterwards. After approval,
                                // by contrast, the reload runs before the snackbar.
                                snackbarHostState.showSnackbar("Sesión cerrada")
                                loadActiveSessions(recentSessions, historyError)
                            } catch (e: Exception) {
                                historyError.value = CoroutineRunner.errorMessage(e)
                            }
                        }
                    }
                ) {
                    Text("Cerrar sesión")
                }
            },
            dismissButton = {
                TextButton(onClick = { linkedSession.value = null }) {
                    Text("Cancelar")
                }
            },
            title = { Text("Cerrar sesión web") },
            text = { Text(session.uuid.orEmpty()) }
        )
    }
}

// Loads the web sessions and keeps only the active ones; on failure the error is
// published and an empty list replaces a list that was never loaded.
suspend fun loadActiveSessions(
    sessions: MutableState<List<SesionWeb>?>,
    error: MutableState<String?>
) {
    try {
        val history: Lista<SesionWeb> = CoroutineRunner.fetch { sesionesWeb() }
        // A null data field counts as empty. Sessions whose activa is null or false are dropped,
        // so flags of true, null and false keep one session.
        sessions.value = (history.data ?: emptyList()).filter { it.activa == true }
    } catch (e: Exception) {
        error.value = CoroutineRunner.errorMessage(e)
        // A list loaded earlier is kept on failure, so a failed refresh does not wipe the visible
        // sessions. Only a failed first load falls back to an empty list, which also replaces the
        // spinner.
        if (sessions.value == null) {
            sessions.value = emptyList()
        }
    }
}

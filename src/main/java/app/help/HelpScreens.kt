/*
 * Builds the help and support screens: article search, a general support request form, a
 * data-rights request dialog, the ticket list with cursor paging, and a ticket detail view with
 * replies and star ratings. Each composable keeps its own remembered state and sends work through
 * apiCall inside runCatching, so a failure is stored as a message in an error state rather than
 * thrown. SupportScreen opens DataRightsRequestScreen as an overlay and hands loadMoreTickets the
 * same state holders it renders, so appended pages show up on the next recomposition. statusLabel
 * turns raw status codes into the text shown in the list and the detail view.
 */
@file:JvmName("HelpScreensKt")
@file:JvmMultifileClass

package app.help

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.galbelia.app.datos.Articulo
import com.galbelia.app.datos.Ticket
import com.galbelia.app.datos.TicketDetalle
import com.galbelia.app.datos.TicketResumen
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.support2.apiCall
import androidx.compose.material3.AlertDialog as AppDialog
import common.AppScaffold as AppScreen
import app.ui3.appColors

/**
 * Pairs of request code and visible label, in chip order; the first code, "consulta", matches the
 * default selection in DataRightsRequestScreen, and only the code is sent to crearSolicitudDatos.
 */
val dataRightsTypes = listOf(
    "consulta" to "Consultar mis datos",
    "actualizacion" to "Actualizar datos",
    "rectificacion" to "Corregir datos",
    "supresion" to "Eliminar datos",
    "revocatoria" to "Revocar autorizacion",
    "prueba_autorizacion" to "Copia de mi autorizacion",
)

/**
 * Composable with a search box over the help articles, a list of result titles and a dialog that
 * shows the article the user picked.
 */
@Composable
@JvmName("helpCenter")
fun HelpCenterScreen(onBack: () -> Unit) {
    val query = remember { mutableStateOf("") }
    // Null means no search has succeeded yet, and the list below shows nothing; an empty list
    // means a search ran and found no match.
    val articles = remember { mutableStateOf<List<Articulo>?>(null) }
    val selectedArticle = remember { mutableStateOf<Articulo?>(null) }
    val searchError = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()

    // Search again every time the query changes
    LaunchedEffect(query.value) {
        // Because the effect is keyed on the query, Compose cancels the running search and starts
        // a new one on every keystroke, so only the latest text can write results. The first
        // composition runs it once with the empty starting query.
        runCatching { apiCall { api -> api.buscarArticulos(query.value) } }
            .onSuccess { articles.value = it; searchError.value = null }
            .onFailure { if (it is CancellationException) throw it; searchError.value = it.message }
    }

    AppScreen(title = "Centro de ayuda", onBack = onBack) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Buscar en la ayuda") },
                singleLine = true,
            )
            // The error text and retry button stay visible until a search succeeds, since only
            // onSuccess clears searchError.
            searchError.value?.let { message ->
                Text(message, color = appColors().textMuted)
                TextButton(onClick = {
                    scope.launch {
                        // The retry repeats the effect's request with the current query in the
                        // screen's own scope, so a later keystroke does not cancel it.
                        runCatching { apiCall { api -> api.buscarArticulos(query.value) } }
                            .onSuccess { articles.value = it; searchError.value = null }
                            .onFailure { searchError.value = it.message }
                    }
                }) { Text("Reintentar") }
            }
            articles.value.orEmpty().forEach { article ->
                TextButton(onClick = { selectedArticle.value = article }) { Text(article.titulo.orEmpty()) }
            }
        }
    }

    // Copied into a local val so the null check smart-casts and the dialog reads one article for
    // the whole pass.
    val article = selectedArticle.value
    if (article != null) {
        AppDialog(
            onDismissRequest = { selectedArticle.value = null },
            confirmButton = { TextButton(onClick = { selectedArticle.value = null }) { Text("Cerrar") } },
            title = { Text(article.titulo.orEmpty()) },
            text = { Text(article.contenido.orEmpty()) },
        )
    }
}

/**
 * Dialog for a data-rights request: the user picks one type from dataRightsTypes, writes a
 * description, and the created ticket goes to onCreated. onBack handles both cancel and dismissal.
 */
@Composable
@JvmName("dataRightsRequest")
fun DataRightsRequestScreen(
    onBack: () -> Unit,
    onCreated: (Ticket) -> Unit,
) {
    val selectedType = remember { mutableStateOf("consulta") }
    val description = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    // Disables the confirm button while a request is in flight, which blocks a second submission
    // by repeated taps.
    val loading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    AppDialog(
        onDismissRequest = onBack,
        confirmButton = {
            Button(
                enabled = !loading.value,
                onClick = {
                    loading.value = true
                    error.value = null
                    scope.launch {
                        runCatching {
                            // Only the description is trimmed; the type is always one of the
                            // dataRightsTypes codes because the chips are the only way to change
                            // it.
                            apiCall { api -> api.crearSolicitudDatos(selectedType.value, description.value.trim()) }
                        }
                            .onSuccess { onCreated(it) }
                            .onFailure { error.value = it.message ?: "No se pudo crear la solicitud." }
                        // Runs after either outcome, so onCreated is called while loading is still
                        // true, and the button is enabled again even on failure.
                        loading.value = false
                    }
                },
            ) { Text("Crear solicitud") }
        },
        dismissButton = { TextButton(onClick = onBack) { Text("Cancelar") } },
        title = { Text("Nueva solicitud legal") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only one chip is selected at a time, because each compares its code against the
                // single selectedType value.
                dataRightsTypes.forEach { (type, label) ->
                    FilterChip(
                        selected = selectedType.value == type,
                        onClick = { selectedType.value = type },
                        label = { Text(label) },
                    )
                }
                OutlinedTextField(
                    value = description.value,
                    onValueChange = { description.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Que dato o momento necesitas revisar?") },
                    placeholder = { Text("Ejemplo: confirmar el origen de mis datos actuales.") },
                    isError = error.value != null,
                    minLines = 4,
                )
                // The same error state also turns the text field red through isError, and both
                // clear when a new submit starts.
                error.value?.let { Text(it, color = appColors().textMuted) }
            }
        },
    )
}

/**
 * General support form: category chips, subject, description, contact and an optional attachment,
 * sent together through crearTicket; on success the screen pops itself off the back stack.
 */
@Composable
@JvmName("newTicket")
fun NewRequestScreen(navController: NavController) {
    val categories = remember { mutableStateOf<List<String>>(emptyList()) }
    val categoriesError = remember { mutableStateOf<String?>(null) }
    val subject = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val contact = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val attachment = remember { mutableStateOf<Uri?>(null) }
    val suggestions = remember { mutableStateOf<List<Articulo>>(emptyList()) }
    // Stays null until a chip is tapped, and that null is passed to crearTicket as the category.
    val selectedCategory = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // GetContent hands back null when the picker is cancelled, so cancelling also clears an
    // attachment chosen earlier.
    val attachmentPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        attachment.value = uri
    }

    // Keyed on Unit, so categories load once per entry into composition and are not fetched again
    // on recomposition.
    LaunchedEffect(Unit) {
        runCatching { apiCall { api -> api.cargarCategorias() } }
            .onSuccess { categories.value = it }
            .onFailure { categoriesError.value = it.message }
    }

    // Suggest help articles that match the subject being typed
    LaunchedEffect(subject.value) {
        // Restarts on every change to the subject, cancelling the previous lookup. Failures are
        // ignored, so the previous suggestions stay on screen.
        runCatching { apiCall { api -> api.buscarArticulos(subject.value) } }
            .onSuccess { suggestions.value = it }
    }

    AppScreen(title = "Nueva solicitud", onBack = { navController.popBackStack() }) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            categoriesError.value?.let { Text(it, color = appColors().textMuted) }
            categories.value.forEach { category ->
                FilterChip(
                    selected = selectedCategory.value == category,
                    onClick = { selectedCategory.value = category },
                    label = { Text(category) },
                )
            }
            OutlinedTextField(
                value = subject.value,
                onValueChange = { subject.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Asunto") },
                singleLine = true,
            )
            // Suggestions are plain text, not buttons, so they only hint at matching articles.
            suggestions.value.forEach { article ->
                Text(article.titulo.orEmpty(), color = appColors().textMuted)
            }
            OutlinedTextField(
                value = description.value,
                onValueChange = { description.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Descripcion") },
                minLines = 4,
            )
            OutlinedTextField(
                value = contact.value,
                onValueChange = { contact.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Contacto") },
                singleLine = true,
            )
            TextButton(onClick = { attachmentPicker.launch("*/*") }) {
                Text(if (attachment.value == null) "Adjuntar archivo" else "Cambiar adjunto")
            }
            error.value?.let { Text(it, color = appColors().textMuted) }
            Button(
                enabled = !sending.value,
                onClick = {
                    sending.value = true
                    error.value = null
                    scope.launch {
                        runCatching {
                            // The whole file is read into memory before the request.
                            // openInputStream can return null, which leaves attachmentBytes null,
                            // and an exception while opening or reading ends up in onFailure like
                            // an API error.
                            val attachmentBytes = attachment.value?.let { uri ->
                                context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                            }
                            apiCall { api ->
                                api.crearTicket(
                                    selectedCategory.value,
                                    subject.value.trim(),
                                    description.value.trim(),
                                    contact.value.trim(),
                                    attachmentBytes,
                                )
                            }
                        }
                            .onSuccess { navController.popBackStack() }
                            .onFailure { error.value = it.message ?: "No se pudo crear la solicitud." }
                        // Reset after either branch so the button becomes usable again after a
                        // failure.
                        sending.value = false
                    }
                },
            ) { Text("Enviar") }
        }
    }
}

/**
 * Lists the user's tickets with a "load more" button, links to the help center and the new-request
 * form, and can open the data-rights dialog, showing the created ticket's radicado once it
 * returns.
 */
@Composable
@JvmName("supportScreen")
fun SupportScreen(navController: NavController) {
    val tickets = remember { mutableStateOf<List<TicketResumen>?>(null) }
    val ticketsError = remember { mutableStateOf<String?>(null) }
    val showCreate = remember { mutableStateOf(false) }
    val createdTicket = remember { mutableStateOf<Ticket?>(null) }
    // Whether the list may have more pages; the first load and loadMoreTickets both set it from
    // the last page they got.
    val hasMore = remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // A null cursor asks for the first page.
        runCatching { apiCall { api -> api.cargarSolicitudes(null) } }
            .onSuccess { pagina ->
                val data = pagina.data ?: emptyList()
                tickets.value = data
                // More pages are assumed only if the server sent a cursor and the page was not
                // empty; for example, 20 items with a cursor show the button, and zero items hide
                // it even when a cursor is present.
                hasMore.value = pagina.cursor != null && data.isNotEmpty()
            }
            .onFailure { ticketsError.value = it.message ?: "No pudimos cargar tus solicitudes" }
    }

    AppScreen(
        title = "Soporte",
        onBack = { navController.popBackStack() },
        actions = {
            TextButton(onClick = { navController.navigate("ayuda") }) { Text("Ayuda") }
        },
    ) {
        // Created inside the AppScreen content, so loads started here live as long as that content
        // stays in composition.
        val scope = rememberCoroutineScope()
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Filled only by the data-rights dialog; a missing radicado shows "-".
            createdTicket.value?.let { ticket ->
                Text("Solicitud creada: ${ticket.radicado ?: "-"}")
            }
            Button(onClick = { navController.navigate("soporte/nueva") }) { Text("Nueva solicitud") }
            TextButton(onClick = { showCreate.value = true }) { Text("Solicitud sobre mis datos") }
            ticketsError.value?.let { Text(it, color = appColors().textMuted) }
            tickets.value?.forEach { item ->
                TextButton(onClick = { navController.navigate("soporte/ticket/${item.uuid}") }) {
                    // Tickets with no subject show their uuid, and the status goes through
                    // statusLabel.
                    Text("${item.asunto ?: item.uuid} - ${statusLabel(item.estado)}")
                }
            }
            if (hasMore.value) {
                // Passes the same state holders the list renders, so new tickets appear once
                // loadMoreTickets writes them.
                TextButton(onClick = { scope.launch { loadMoreTickets(tickets, hasMore) } }) { Text("Cargar mas") }
            }
        }
    }

    // The dialog is drawn after AppScreen, on top of it, and both of its callbacks close it by
    // clearing showCreate.
    if (showCreate.value) {
        DataRightsRequestScreen(
            onBack = { showCreate.value = false },
            onCreated = {
                showCreate.value = false
                createdTicket.value = it
            },
        )
    }
}

/**
 * Five star buttons that report the tapped number, 1 to 5, through onRate; while sending is true
 * the buttons are disabled and the click lambda also does nothing.
 */
@Composable
@JvmName("ratingStars")
fun RatingStars(sending: Boolean, onRate: (Int) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(appColors().surfaceMuted, RoundedCornerShape(16.dp))
            .padding(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "\u00bfComo lo atendimos?",
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            "Toque las estrellas: 1 es muy mal y 5 es excelente.",
            color = appColors().textMuted,
            style = MaterialTheme.typography.bodySmall,
        )
        Row(horizontalArrangement = Arrangement.Center) {
            // Each button's content description is its star number, so accessibility services read
            // "1" through "5".
            for (stars in 1..5) {
                IconButton(onClick = { if (!sending) onRate(stars) }, enabled = !sending) {
                    Icon(Icons.Filled.Star, contentDescription = "$stars")
                }
            }
        }
    }
}

/**
 * Ticket detail: loads the ticket by uuid, shows status and messages, lets the user send a reply
 * with an optional attachment, and collects a rating through a dialog. Every change reloads the
 * full detail from the server.
 */
@Composable
fun TicketDetailScreen(ticketUuid: String, onBack: () -> Unit) {
    val detail = remember { mutableStateOf<TicketDetalle?>(null) }
    val reply = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val showRating = remember { mutableStateOf(false) }
    // The star tapped on the main screen, used as the dialog's starting value.
    val rating = remember { mutableIntStateOf(5) }
    val attachment = remember { mutableStateOf<Uri?>(null) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val attachmentPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        attachment.value = uri
    }

    // Keyed on the uuid, so navigating to a different ticket reloads the detail while the screen
    // stays in composition.
    LaunchedEffect(ticketUuid) {
        loading.value = true
        runCatching { apiCall { api -> api.obtenerTicket(ticketUuid) } }
            .onSuccess { detail.value = it; error.value = null }
            .onFailure { error.value = it.message }
        loading.value = false
    }

    // The title falls back to "Solicitud" while the detail is missing or has no radicado.
    AppScreen(title = detail.value?.ticket?.radicado ?: "Solicitud", onBack = onBack) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            error.value?.let { Text(it, color = appColors().textMuted) }
            // Nothing from the ticket is drawn until the first load succeeds; the reply field and
            // buttons appear anyway.
            detail.value?.let { current ->
                Text(statusLabel(current.ticket?.estado), fontWeight = FontWeight.SemiBold)
                current.mensajes.orEmpty().forEach { message ->
                    Text(message.mensaje.orEmpty(), style = MaterialTheme.typography.bodySmall)
                }
            }
            OutlinedTextField(
                value = reply.value,
                onValueChange = { reply.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Aclaracion opcional") },
                placeholder = { Text("Ejemplo: quiero confirmar si validaron mis datos.") },
                minLines = 3,
            )
            TextButton(onClick = { attachmentPicker.launch("*/*") }) {
                Text(if (attachment.value == null) "Adjuntar archivo" else "Cambiar adjunto")
            }
            Button(
                enabled = !loading.value,
                onClick = {
                    loading.value = true
                    scope.launch {
                        runCatching {
                            val attachmentBytes = attachment.value?.let { uri ->
                                context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                            }
                            // An empty reply is sent as an empty string; the text field is not
                            // checked first.
                            apiCall { api -> api.responderTicket(ticketUuid, reply.value.trim(), attachmentBytes) }
                            // As the last expression in runCatching, this reload is what onSuccess
                            // gets. If the reply goes through but the reload fails, the error
                            // shows and the reply text and attachment are kept.
                            apiCall { api -> api.obtenerTicket(ticketUuid) }
                        }
                            .onSuccess {
                                detail.value = it
                                error.value = null
                                reply.value = ""
                                attachment.value = null
                            }
                            .onFailure { error.value = it.message }
                        loading.value = false
                    }
                },
            ) { Text("Enviar") }
            // The stars are disabled while a load or send runs; a tap stores the value and opens
            // the rating dialog.
            RatingStars(loading.value) {
                rating.intValue = it
                showRating.value = true
            }
        }
    }

    if (showRating.value) {
        // Remembered inside the if, so this state is dropped when the dialog closes and starts
        // again from the tapped star the next time it opens.
        val selectedRating = remember { mutableIntStateOf(rating.intValue) }
        val comment = remember { mutableStateOf("") }
        AppDialog(
            onDismissRequest = { showRating.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showRating.value = false
                    scope.launch {
                        // Set inside the coroutine, after the dialog has closed, and then reset
                        // after either result.
                        loading.value = true
                        runCatching {
                            apiCall { api -> api.calificarTicket(ticketUuid, selectedRating.intValue, comment.value.trim()) }
                            // The rating result is discarded and the reloaded detail replaces the
                            // screen's data on success.
                            apiCall { api -> api.obtenerTicket(ticketUuid) }
                        }
                            .onSuccess { detail.value = it; error.value = null }
                            .onFailure { error.value = it.message }
                        loading.value = false
                    }
                }) { Text("Enviar") }
            },
            dismissButton = { TextButton(onClick = { showRating.value = false }) { Text("Cancelar") } },
            title = { Text("Calificacion: ${selectedRating.intValue}") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Never disabled here, so the user can change the rating while the dialog is
                    // open; only the dialog copy changes, not rating.
                    RatingStars(false) { selectedRating.intValue = it }
                    OutlinedTextField(
                        value = comment.value,
                        onValueChange = { comment.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Comentario") },
                    )
                }
            },
        )
    }
}

/**
 * Same flow as the data-rights dialog's submit, but it sends only the trimmed description through
 * crearSolicitud and works on state holders the caller passes in.
 */
fun submitRequest(
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    description: MutableState<String>,
    onCreated: (Ticket) -> Unit,
) {
    loading.value = true
    error.value = null
    scope.launch {
        runCatching { apiCall { api -> api.crearSolicitud(description.value.trim()) } }
            .onSuccess { onCreated(it) }
            .onFailure { error.value = it.message ?: "No se pudo crear la solicitud." }
        loading.value = false
    }
}

/**
 * Appends the next page to tickets and updates hasMore. The cursor comes from the last loaded
 * ticket's cursorId, not from the page cursor kept by the first load.
 */
suspend fun loadMoreTickets(tickets: MutableState<List<TicketResumen>?>, hasMore: MutableState<Boolean>) {
    val current = tickets.value
    // Without a loaded list, a last ticket or that ticket's cursorId, no request is made and the
    // button is hidden.
    if (current == null) {
        hasMore.value = false
        return
    }
    val last = current.lastOrNull()
    if (last == null) {
        hasMore.value = false
        return
    }
    val cursorId = last.cursorId
    if (cursorId == null) {
        hasMore.value = false
        return
    }
    runCatching { apiCall { api -> api.cargarSolicitudes(cursorId) } }
        .onSuccess { pagina ->
            val data = pagina.data ?: emptyList()
            // Read again after the request finishes, so the append builds on the current list.
            val existing = tickets.value ?: emptyList()
            // Skip tickets that are already in the list
            val newTickets = data.filter { item ->
                (tickets.value ?: emptyList()).none { it.uuid == item.uuid }
            }
            tickets.value = existing + newTickets
            // Checked against the full page, not the filtered one, so a non-empty page of
            // duplicates that has a cursor keeps the button visible.
            hasMore.value = pagina.cursor != null && data.isNotEmpty()
        }
        .onFailure { hasMore.value = false }
}

/**
 * Maps known status codes to labels, with "en_proceso" and "asignado" both shown as "En proceso".
 * Unknown codes get underscores replaced by spaces, so "en_revision" becomes "en revision", and
 * null becomes "-".
 */
fun statusLabel(status: String?): String = when (status) {
    "en_proceso" -> "En proceso"
    "abierto" -> "Abierto"
    "asignado" -> "En proceso"
    "esperando_usuario" -> "Esperando su respuesta"
    "resuelto" -> "Resuelto"
    "cerrado" -> "Cerrado"
    else -> status?.replace('_', ' ') ?: "-"
}

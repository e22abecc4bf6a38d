/*
 * Holds the bodies of four screens: search, a chat's featured messages, its shared files, and a
 * group invitation preview. Each body only reads and writes the states its caller passes in.
 * SearchContent splits its two result lists by type into sections. The featured and shared-files
 * screens both go through PagedMessages, which picks spinner, error, empty text or rows. While
 * hasMore is true, its footer requests the next page from the caller's loader, passing the current
 * lastId as the cursor. GroupInvitationContent shows the preview held in url and joins through
 * runRequest.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import android.content.Context
import androidx.navigation.NavController
import app.support2.CoroutineRunner.runRequest
import app.support2.errorMessage
import app.ui3.Conversation
import app.ui3.ItemComposables
import app.ui3.appColors
import app.ui3.formatDate
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.PreviaInvitacion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The search screen's body: the query field, then a hint below two characters, "Sin resultados"
 * when a finished search found nothing, else the matching chats ([results]) and messages
 * ([matches]) with the query highlighted.
 */
@Composable
fun SearchContent(focusRequester: FocusRequester, query: MutableState<String>, results: SnapshotStateList<Any>, matches: SnapshotStateList<Any>, navController: NavController, active: MutableState<Boolean>, modifier: Modifier) {
    Column(modifier.fillMaxSize()) {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).focusRequester(focusRequester),
            placeholder = { Text("Buscar chats y mensajes") },
            singleLine = true,
            shape = RoundedCornerShape(28.dp),
        )
        // The trimmed query drives both the length check and the highlight, so surrounding spaces
        // never count: "  ho" becomes "ho", which has two characters and shows results, while "a "
        // becomes "a" and shows the hint.
        val trimmed = query.value.trim()
        if (trimmed.length < 2) {
            ItemComposables.EmptyState("Busque en sus conversaciones")
        } else if (!active.value && results.isEmpty() && matches.isEmpty()) {
            ItemComposables.EmptyState("Sin resultados")
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                // Both lists are typed Any. Anything in them that is not a ChatResumen (or a
                // Mensaje below) is dropped silently.
                val chats = results.filterIsInstance<ChatResumen>()
                val mensajes = matches.filterIsInstance<Mensaje>()
                // Each section title appears only when its section has at least one entry.
                if (chats.isNotEmpty()) item { sectionTitle("Chats") }
                // A chat with no chatUuid shows a card whose tap does nothing.
                items(chats) { chat ->
                    resultCard(Icons.Filled.Chat, chat.titulo.orEmpty(), "") { chat.chatUuid?.let { navController.navigate(Conversation(it)) } }
                }
                if (mensajes.isNotEmpty()) item { sectionTitle("Mensajes") }
                items(mensajes) { msg ->
                    Column {
                        // The tap opens the message's chat, not the message itself. The card's
                        // second line is the message's formatted creation date.
                        resultCard(Icons.Filled.Search, msg.chatTitulo.orEmpty(), formatDate(msg.creadoEn)) { msg.chatUuid?.let { navController.navigate(Conversation(it)) } }
                        // The 72 dp start padding lines the excerpt up under the card's text. The
                        // excerpt is cut to two lines.
                        Text(highlightMatch(msg.contenido.orEmpty(), trimmed), Modifier.padding(start = 72.dp, end = 16.dp, bottom = 8.dp), maxLines = 2, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}

/** The featured messages of chat [chatUuid], loading the next page from [lastId] at the end of the list. */
@Composable
fun FeaturedMessagesContent(msgs: SnapshotStateList<Mensaje>, navController: NavController, chatUuid: String, error: MutableState<String?>, loading: MutableState<Boolean>, hasMore: MutableState<Boolean>, lastId: MutableState<Long?>, modifier: Modifier) {
    // Every row gets the star icon, and a tap on any row opens the same chat, chatUuid.
    PagedMessages(msgs, error, loading, hasMore, lastId, "No hay mensajes destacados", modifier, { Icons.Filled.Star }, { navController.navigate(Conversation(chatUuid)) }) {
        loadMessagesPage(chatUuid, msgs, lastId, hasMore, error, loading, lastId.value)
    }
}

/** The shared files of chat [uuid], one tab per entry of [categories]; links open in the browser. */
@Composable
fun SharedFilesContent(lastId: MutableState<Long?>, category: MutableState<Int>, msgs: SnapshotStateList<Mensaje>, navController: NavController, uuid: String, scope: CoroutineScope, ctx: Context, uriHandler: UriHandler, hasMore: MutableState<Boolean>, error: MutableState<String?>, loading: MutableState<Boolean>, modifier: Modifier) {
    Column(modifier.fillMaxSize()) {
        // A tab tap raises loading before it switches category, so the new tab starts in the
        // loading state.
        TabRow(selectedTabIndex = category.value) {
            categories.forEachIndexed { index, (_, label) ->
                Tab(selected = category.value == index, onClick = { loading.value = true; category.value = index }, text = { Text(label, maxLines = 1) })
            }
        }
        // Only the keys "documentos", "enlaces" and "audio" have their own icon. Any other
        // category key shows the image icon.
        val icon = when (categories[category.value].first) { "documentos" -> Icons.Filled.Description; "enlaces" -> Icons.Filled.Link; "audio" -> Icons.Filled.Audiotrack; else -> Icons.Filled.Image }
        PagedMessages(msgs, error, loading, hasMore, lastId, "No hay archivos compartidos", Modifier, { icon }, { msg ->
            val link = msg.contenido
            // Only a row in the "enlaces" tab that has content opens in the browser. Every other
            // row opens the chat.
            if (categories[category.value].first == "enlaces" && link != null) uriHandler.openUri(link) else navController.navigate(Conversation(uuid))
        }) {
            // Unlike the featured loader, this one also receives the category state, so it loads
            // the selected tab's files.
            loadFilesPage(category, uuid, msgs, lastId, hasMore, error, loading, lastId.value)
        }
    }
}

/** The list both paged screens share: a spinner, the error, an empty text, or the rows with a footer that loads the next page. */
@Composable
private fun PagedMessages(msgs: SnapshotStateList<Mensaje>, error: MutableState<String?>, loading: MutableState<Boolean>, hasMore: MutableState<Boolean>, lastId: MutableState<Long?>, emptyText: String, modifier: Modifier, icon: (Mensaje) -> androidx.compose.ui.graphics.vector.ImageVector, onClick: (Mensaje) -> Unit, loadMore: suspend () -> Unit) {
    // The cases are checked in order. The spinner and the error take the whole screen only while
    // no rows exist. Once rows are shown, a new load or error leaves the rows in place.
    when {
        loading.value && msgs.isEmpty() -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = appColors().accent) }
        error.value != null && msgs.isEmpty() -> Box(modifier.fillMaxSize().padding(16.dp)) { ItemComposables.EmptyState(error.value.orEmpty()) }
        msgs.isEmpty() -> Box(modifier.fillMaxSize()) { ItemComposables.EmptyState(emptyText) }
        else -> LazyColumn(modifier.fillMaxSize()) {
            // Rows are keyed by uuid, falling back to id and then hashCode, so two messages
            // without either key collide only if they are equal.
            items(msgs, key = { it.uuid ?: it.id ?: it.hashCode() }) { msg ->
                resultCard(icon(msg), msg.contenido ?: msg.archivoNombre ?: msg.tipo.orEmpty(), listOfNotNull(msg.remitenteNombre, msg.creadoEn?.let { formatDate(it) }).joinToString(" \u00b7 ")) { onClick(msg) }
            }
            // The footer, and with it the next request, exists only while hasMore is true.
            if (hasMore.value) item {
                // Keyed on the cursor: each page that arrives moves it and the next one loads.
                LaunchedEffect(lastId.value) { loadMore() }
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = appColors().accent) }
            }
        }
    }
}

/** The preview of the group behind invitation code [chatUuid], with joining it or opening it. */
@Composable
fun GroupInvitationContent(navController: NavController, scope: CoroutineScope, chatUuid: String, url: MutableState<PreviaInvitacion?>, error: MutableState<String?>, loading: MutableState<Boolean>, modifier: Modifier) {
    Column(modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // A null preview with no error means the request is still running. A null preview with an
        // error shows that error.
        val preview = url.value
        if (preview == null && error.value == null) {
            CircularProgressIndicator(color = appColors().accent)
        } else if (preview == null) {
            ItemComposables.EmptyState(error.value ?: "El enlace vencio o fue anulado por un administrador.")
        } else {
            ItemComposables.VerifiedAvatar(null, preview.titulo ?: "Grupo", 110.dp)
            Text(preview.titulo ?: "Grupo", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineSmall)
            // A null member count shows as 0.
            Text("Grupo \u00b7 ${preview.totalMiembros ?: 0} miembros", color = appColors().textMuted)
            // A blank description is hidden like a missing one.
            preview.descripcion?.takeUnless { it.isBlank() }?.let { Text(it, color = appColors().textMuted) }
            preview.expiraEn?.let { Text("El enlace vence " + formatDate(it), color = appColors().textMuted, style = MaterialTheme.typography.labelMedium) }
            // Carries the text of a failed join, shown under the preview rather than instead of
            // it.
            error.value?.let { Text(it, color = appColors().error, style = MaterialTheme.typography.bodySmall) }
            // Does nothing when the preview has no chatUuid.
            val open = { preview.chatUuid?.let { navController.navigate(Conversation(it)) } }
            // A member only gets a button that opens the chat. A non-member gets the join button.
            if (preview.yaSoyMiembro == true) {
                ItemComposables.PrimaryButton("Abrir el chat", onClick = open)
            } else {
                ItemComposables.PrimaryButton("Unirme al grupo", loading = loading.value, onClick = {
                    scope.launch {
                        // Set inside the coroutine, so the button shows its loading state only
                        // once the join actually starts.
                        loading.value = true
                        // runCatching turns a failure into the error text instead of ending the
                        // coroutine. On success the chat opens.
                        runCatching { runRequest { it.unirseInvitacion(chatUuid) } }
                            .onSuccess { open() }
                            .onFailure { error.value = errorMessage(it) }
                        // Lowered after both success and failure, so the button is usable again
                        // after a refusal.
                        loading.value = false
                    }
                })
            }
            // Leaves the screen without joining.
            TextButton(onClick = { navController.navigateUp() }) { Text("Ahora no", color = appColors().accent) }
        }
    }
}

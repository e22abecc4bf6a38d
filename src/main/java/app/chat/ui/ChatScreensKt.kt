/*
 * Builds the chat side screens (search, featured messages, shared files and group invitation) plus
 * the page loaders and helpers they use. Each screen composable remembers its own state holders,
 * starts loading in a LaunchedEffect and hands the same holders to a content composable inside
 * ChatScreenFrame, so loaders and content share one set of state. loadMessagesPage and
 * loadFilesPage write into that state: a null cursor starts the list over, and a later cursor
 * appends. highlightMatch styles the first match of a query in a text, and categories maps the
 * shared-file tab index to the type key sent with the request.
 */
@file:JvmName("ChatScreensKt")

package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.galbelia.app.datos.Mensaje
import app.actions.AsyncActions
import app.actions.AppTaskCoroutine
import com.galbelia.app.datos.PreviaInvitacion
import app.support2.errorMessage
import app.support2.ChatStore.normalizeText
import app.support2.CoroutineRunner.runRequest
import app.ui3.ItemComposables
import app.ui3.appColors
import kotlin.coroutines.cancellation.CancellationException

@Composable
fun searchBar(navController: NavController) {
    // Only the query is saved across configuration changes; results, matches and the active flag
    // are rebuilt empty and refilled when the search effect runs again.
    val query   = rememberSaveable { mutableStateOf("") }
    val results = remember { mutableStateListOf<Any>() }
    val matches = remember { mutableStateListOf<Any>() }
    val active  = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so focus is requested once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // Keyed on the query text, so each edit cancels the running search coroutine and starts a new
    // one with a fresh AsyncActions instance.
    LaunchedEffect(query.value) { AsyncActions().search(query, results, matches, active) }

    ChatScreenFrame(
        title = "Buscar",
        onBack = { navController.navigateUp() },
        content = {
            SearchContent(
                focusRequester = focusRequester,
                query = query,
                results = results,
                matches = matches,
                navController = navController,
                active = active,
                modifier = it
            )
        }
    )
}

@Composable
fun featuredMessages(navController: NavController, chatUuid: String) {
    val msgs    = remember { mutableStateListOf<Mensaje>() }
    // Starts as true so the first composition already shows the screen as loading before the
    // effect has run.
    val loading = remember { mutableStateOf(true) }
    val error   = remember { mutableStateOf<String?>(null) }
    val lastId  = remember { mutableStateOf<Long?>(null) }
    val hasMore = remember { mutableStateOf(false) }
    val scope   = rememberCoroutineScope()

    // Runs once per chat; the null cursor makes loadMessagesPage clear the list and fetch the
    // first page.
    LaunchedEffect(chatUuid) {
        loadMessagesPage(chatUuid, msgs, lastId, hasMore, error, loading, null)
    }

    ChatScreenFrame(
        title = "Mensajes destacados",
        onBack = { navController.navigateUp() },
        content = {
            FeaturedMessagesContent(
                msgs = msgs,
                navController = navController,
                chatUuid = chatUuid,
                error = error,
                loading = loading,
                hasMore = hasMore,
                lastId = lastId,
                modifier = it
            )
        }
    )
}

/**
 * The frame of these screens: ItemComposables' top-bar scaffold with [title], [subtitle] under it
 * when given, and a back arrow running [onBack]; [content] gets the modifier that keeps it clear
 * of the bar.
 */
@Composable
private fun ChatScreenFrame(title: String, subtitle: String? = null, onBack: () -> Unit, content: @Composable (Modifier) -> Unit) {
    // Turns the scaffold's inner padding into a Modifier so content only sees a modifier and stays
    // clear of the top bar.
    val body: @Composable (PaddingValues) -> Unit = { padding -> content(Modifier.padding(padding)) }
    // Mask bits 3-5 leave out the snackbars, actions and bottom bar; bit 2 the missing subtitle.
    ItemComposables.ScaffoldScreen(title, onBack, subtitle, null, null, null, body, currentComposer, 0, if (subtitle == null) 0b111100 else 0b111000)
}

@Composable
fun sectionTitle(text: String) {
    // The title is always shown uppercased, whatever case the caller passes.
    Text(
        text = text.uppercase(),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
        color = appColors().accent,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelMedium
    )
}

@Composable
fun resultCard(
    icon: ImageVector,
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 44dp rounded tile, so icons line up in a column whatever the title length.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(appColors().iconBackground),
            contentAlignment = Alignment.Center
        ) {
            Icon(icon, null, tint = appColors().accent)
        }
        Spacer(Modifier.width(12.dp))
        // Weight 1f gives the text column all width left after the tile and spacer, which is what
        // lets the ellipsis take effect.
        Column(Modifier.weight(1f)) {
            Text(
                text = title,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // A blank subtitle, including one made only of spaces, drops the second line entirely
            // rather than leaving an empty row.
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    color = appColors().secondaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
fun sharedFiles(navController: NavController, chatUuid: String, title: String) {
    // Index into categories; it is saved, so the chosen tab survives configuration changes while
    // the loaded list does not.
    val categoryIndex = rememberSaveable { mutableStateOf(0) }
    val msgs    = remember { mutableStateListOf<Mensaje>() }
    val loading = remember { mutableStateOf(true) }
    val error   = remember { mutableStateOf<String?>(null) }
    val lastId  = remember { mutableStateOf<Long?>(null) }
    val hasMore = remember { mutableStateOf(false) }
    val ctx     = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val scope   = rememberCoroutineScope()
    // Keyed on the category, so switching tabs reloads from a null cursor, which clears the old
    // category's files first.
    LaunchedEffect(categoryIndex.value) { loadFilesPage(categoryIndex, chatUuid, msgs, lastId, hasMore, error, loading, null) }

    ChatScreenFrame(
        title = title,
        subtitle = "Archivos compartidos",
        onBack = { navController.navigateUp() },
        content = {
            SharedFilesContent(
                lastId = lastId,
                category = categoryIndex,
                msgs = msgs,
                navController = navController,
                uuid = chatUuid,
                scope = scope,
                ctx = ctx,
                uriHandler = uriHandler,
                hasMore = hasMore,
                error = error,
                loading = loading,
                modifier = it
            )
        }
    )
}

@Composable
fun groupInvitation(navController: NavController, chatUuid: String) {
    val url     = remember { mutableStateOf<PreviaInvitacion?>(null) }
    val error   = remember { mutableStateOf<String?>(null) }
    // False at start; the invitation fetch does not use it, so it only tracks actions started from
    // the content.
    val loading = remember { mutableStateOf(false) }
    val scope   = rememberCoroutineScope()

    // Fetches the invitation preview once per chat into url, or a message into error.
    LaunchedEffect(chatUuid) { loadInvitation(chatUuid, url, error) }

    ChatScreenFrame(
        title = "Invitacion a un grupo",
        onBack = { navController.navigateUp() },
        content = {
            GroupInvitationContent(
                navController = navController,
                scope = scope,
                chatUuid = chatUuid,
                url = url,
                error = error,
                loading = loading,
                modifier = it
            )
        }
    )
}

/**
 * Fetches one page of featured messages after cursor through runRequest. On failure it sets error
 * and clears loading but leaves the list unchanged. CancellationException is rethrown so that
 * runCatching does not swallow the cancellation of a restarted or left effect.
 */
suspend fun loadMessagesPage(chatUuid: String, msgs: SnapshotStateList<Mensaje>, lastId: MutableState<Long?>, hasMore: MutableState<Boolean>, error: MutableState<String?>, loading: MutableState<Boolean>, cursor: Long?) {
    val page = runCatching { runRequest { it.destacados(chatUuid, cursor) } }.getOrElse {
        if (it is CancellationException) throw it
        error.value = errorMessage(it); loading.value = false; return
    }
    // A null data field counts as an empty page.
    val list = page.data ?: emptyList()
    // A null cursor means the first page, so the list starts over
    if (cursor == null) msgs.clear()
    // Skips messages whose uuid is already listed; e.g. list A,B and page B,C appends only C.
    // Entries are checked only against the list as it stood before this page.
    msgs.addAll(list.filter { msg -> msgs.none { it.uuid == msg.uuid } })
    // lastId becomes the id of the page's last message and serves as the next cursor. hasMore
    // needs both a server cursor and a non-empty page, so an empty page ends paging even when the
    // server sends a cursor.
    lastId.value = list.lastOrNull()?.id; hasMore.value = page.cursor != null && list.isNotEmpty()
    error.value = null; loading.value = false
}

/**
 * Same paging rules as loadMessagesPage, but for the shared files of the selected category.
 */
suspend fun loadFilesPage(categoryIndex: MutableState<Int>, chatUuid: String, msgs: SnapshotStateList<Mensaje>, lastId: MutableState<Long?>, hasMore: MutableState<Boolean>, error: MutableState<String?>, loading: MutableState<Boolean>, cursor: Long?) {
    // The first element of the pair is the type key sent to the server. An index outside 0..3
    // throws here, before any request is made.
    val tipo = categories[categoryIndex.value].first
    val page = runCatching { runRequest { it.multimedia(chatUuid, tipo, cursor) } }.getOrElse {
        if (it is CancellationException) throw it
        error.value = errorMessage(it); loading.value = false; return
    }
    val list = page.data ?: emptyList()
    // A null cursor means the first page, so the list starts over
    if (cursor == null) msgs.clear()
    msgs.addAll(list.filter { msg -> msgs.none { it.uuid == msg.uuid } })
    lastId.value = list.lastOrNull()?.id; hasMore.value = page.cursor != null && list.isNotEmpty()
    error.value = null; loading.value = false
}

/**
 * Searches the normalized forms of text and query, but cuts and styles the original text, so the
 * shown characters stay as written. Only the first match is highlighted.
 */
fun highlightMatch(text: String, query: String): AnnotatedString {
    val textB = normalizeText(text)
    val queryB = normalizeText(query)
    // Indices of the normalized text only map back to the original when the length is unchanged
    val idx = if (queryB.isEmpty() || textB.length != text.length) -1 else textB.indexOf(queryB)
    return buildAnnotatedString {
        if (idx < 0) {
            append(text)
        } else {
            append(text.substring(0, idx))
            withStyle(SpanStyle(color = appColors().accent, fontWeight = FontWeight.Bold)) {
                append(text.substring(idx, idx + queryB.length))
            }
            append(text.substring(idx + queryB.length))
        }
    }
}

/**
 * Each pair holds a server type key and a tab label; list order fixes the indices stored in
 * categoryIndex, with 0 as the default.
 */
val categories = listOf("media" to "Fotos y videos", "documentos" to "Documentos", "enlaces" to "Enlaces", "audio" to "Audio")

package app.chat.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import app.chat.AppState
import app.chat.ArchivosState
import app.chat.EventoChatActualizado
import app.chat.EventoMensajeNuevo
import app.support2.ChatStore
import app.ui3.relativeTime
import com.galbelia.app.datos.ChatResumen
import com.galbelia.app.datos.Mensaje
import app.support2.CoroutineRunner
import app.ui.screens.ApiCall
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.appColors
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.PerfilOtro
import common.UserAvatar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import standin.compose.Scopes

/**
 * Runs [action] on the user [userUuid] (block, report, save alias) and then reloads that user's
 * profile into [profile], so the screen shows the new relationship. A failure of either call lands
 * in [error]; [loading] is raised before the launch and lowered when the work ends.
 */
fun launchSearch(
    scope: CoroutineScope,
    userUuid: String?,
    error: MutableState<in String?>,
    loading: MutableState<in Boolean>,
    profile: MutableState<in PerfilOtro?>,
    action: suspend () -> Unit,
) {
    loading.value = true
    error.value = null
    scope.launch {
        try {
            action()
            // Without a user there is no profile to reload.
            if (userUuid != null) {
                profile.value = CoroutineRunner.execute { api -> ApiCall(16, userUuid)(api) } as PerfilOtro
            }
        } catch (e: Exception) {
            error.value = CoroutineRunner.errorMessage(e)
        } finally {
            loading.value = false
        }
    }
}

/**
 * A contact's row in the contact lists and pickers: avatar, name and key, then [trailing] (a check
 * or an action); tapping the row runs [onClick].
 */
@Composable
fun ContactRow(contacto: Contacto, trailing: (@Composable () -> Unit)? = null, onClick: (() -> Unit)? = null) {
    val rowModifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
    Row(rowModifier.padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        UserAvatar(contacto.avatarUuid, contacto.nombreMostrar, 42, contacto.verificado == true)
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(contacto.nombreMostrar)
            contacto.torokey?.let { Text(it, color = appColors().textMuted) }
        }
        trailing?.invoke()
    }
}

/**
 * The chats tab: the account's chats, the cached page first and then the server's
 * (fetchChatsPage, which also refreshes the cache), pinned ones first and then the newest. Each row
 * is ChatItemLambda's: the chat with its last message and unread count ("Enviando..." while a
 * message to it waits in ArchivosState's queue); a tap opens the chat (Conversation), a long press
 * selects it and offers archiving and pinning. A new or changed message on AppState.events reloads
 * the list.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChatListScreen(navController: NavController) {
    val chats = remember { y2.p_2<ChatResumen>() }
    val archived = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val cursor = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(true) }
    val refreshing = remember { mutableStateOf(false) }
    val selected = remember { mutableStateOf<ChatResumen?>(null) }
    val pending = ArchivosState.pending.collectAsState()
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        ChatStore.loadChats(archived.value)?.takeIf { it.isNotEmpty() }?.let { chats.clear(); chats.addAll(it) }
        fetchChatsPage(archived, chats, error, cursor, loading, refreshing)
        AppState.events.collect { event ->
            if (event is EventoMensajeNuevo || event is EventoChatActualizado) {
                fetchChatsPage(archived, chats, error, cursor, loading, refreshing)
            }
        }
    }
    val ordered = ArrayList(chats.sortedWith(compareByDescending<ChatResumen> { it.fijado == true }.thenByDescending { it.ultimoMensajeEn.orEmpty() }))
    val rows = ChatItemLambda(
        ordered, navController as w6.v_2, scope, retyped(archived), pending, retyped(selected), chats, error, cursor, retyped(loading), retyped(refreshing),
    )
    val rowContent = Scopes.lambda(w2.c_2(-632812321, rows, true), 4) as @Composable LazyItemScope.(Int) -> Unit
    Column(Modifier.fillMaxSize()) {
        Text(
            "Chats",
            Modifier.padding(start = 20.dp, top = 12.dp, bottom = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )
        error.value?.let { Text(it, Modifier.padding(horizontal = 20.dp), color = appColors().danger) }
        if (!loading.value && ordered.isEmpty()) {
            Text("Aun no tiene chats", Modifier.padding(20.dp), color = appColors().textMuted)
        }
        LazyColumn(Modifier.fillMaxSize()) {
            items(ordered.size, key = { ordered[it].chatUuid ?: ordered[it].hashCode() }, itemContent = rowContent)
        }
    }
}

/** ChatItemLambda's states are all typed MutableState<String?>: the others go in as they are. */
@Suppress("UNCHECKED_CAST")
private fun retyped(state: MutableState<*>): MutableState<String?> = state as MutableState<String?>

/**
 * A chat's row in the chats tab: avatar, title, the last message ("Tu: " before the user's own,
 * "Enviando..." while [sending]), its time, the unread count and a pin on a pinned chat. A tap runs
 * [onOpen]; a long press runs [onSelect] and offers the row's two actions, archiving ([onPrimary])
 * and pinning ([onSecondary]).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatRow(
    resumen: ChatResumen,
    sending: Boolean,
    onOpen: () -> Unit,
    onSelect: () -> Unit,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier,
) {
    val colors = appColors()
    val menu = remember { mutableStateOf(false) }
    Box(modifier) {
        Row(
            Modifier.fillMaxWidth().combinedClickable(onClick = onOpen, onLongClick = { onSelect(); menu.value = true })
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UserAvatar(resumen.fotoUuid, resumen.titulo, 48)
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(resumen.titulo.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis, fontWeight = FontWeight.SemiBold, color = colors.text)
                // Each type's line (a poll's question, "🎵 Audio" ...), as buildPreview gives it.
                val preview = buildPreview(Mensaje(tipo = resumen.ultimoTipo, contenido = resumen.ultimoContenido))
                val last = when {
                    sending -> "Enviando..."
                    resumen.ultimoEsMio == true -> "Tu: " + preview
                    else -> preview
                }
                Text(last, maxLines = 1, overflow = TextOverflow.Ellipsis, color = colors.textMuted, style = MaterialTheme.typography.bodyMedium)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(relativeTime(resumen.ultimoMensajeEn), color = colors.textMuted, style = MaterialTheme.typography.labelSmall)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (resumen.fijado == true) Icon(Icons.Filled.PushPin, "Fijado", Modifier.padding(top = 4.dp).width(16.dp), tint = colors.textMuted)
                    val unread = resumen.noLeidos ?: 0
                    if (unread > 0) {
                        Box(Modifier.padding(start = 4.dp, top = 4.dp).background(colors.accent, CircleShape).padding(horizontal = 7.dp, vertical = 2.dp)) {
                            Text(unread.toString(), color = colors.onAccent, style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
        }
        DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
            DropdownMenuItem(text = { Text(if (resumen.archivado == true) "Desarchivar" else "Archivar") }, onClick = { menu.value = false; onPrimary() })
            DropdownMenuItem(text = { Text(if (resumen.fijado == true) "Desfijar" else "Fijar") }, onClick = { menu.value = false; onSecondary() })
        }
    }
}

/**
 * Read by ChatActionLambda (a contact's row, before it opens the chat) only so that this file's
 * class is initialized; nothing reads what it holds.
 */
@JvmField
val items: List<Any?> = emptyList()

package app.chat.ui

import android.content.Context
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.common.ChatGradient
import app.common.EmptyState
import app.common.LoadingPlaceholder
import app.common.chatColors
import app.core.FeatureFlags
import app.core.Prefs
import app.core.Wallpaper
import app.core.appImageLoader
import app.core.displayNameFor
import coil.compose.AsyncImage
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Miembro
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

lateinit var dismissAction: () -> Unit

@Composable
fun renderChatScreen(
    gradient: ChatGradient,
    wallpaper: Wallpaper?,
    snackbarHostState: SnackbarHostState,
    viewModel: ChatViewModel,
    context: Context,
    view: View,
    searchResults: State<List<Mensaje>>,
    info: ChatInfo?,
    chatId: String,
    isGroup: Boolean,
    members: List<Miembro>,
    navController: NavController,
    canWrite: Boolean,
    suggestionsAllowed: Boolean,
    scope: CoroutineScope,
    listState: LazyListState,
    pickerLauncher: ActivityResultLauncher<String>,
    onlyAdminsWrite: Boolean,
    searchActive: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    searchIndex: MutableIntState,
    uiState: MutableState<ChatUiState>,
    activeSheet: MutableState<Int>,
    warningDismissed: MutableState<Boolean>,
    currency: String,
    showTransfer: MutableState<Boolean>,
    transferNote: MutableState<String?>,
    showRequest: MutableState<Boolean>,
    messageActions: MessageActions,
    highlightedUuid: MutableState<String?>,
    replyTo: MutableState<Mensaje?>,
    editing: MutableState<Mensaje?>,
    pendingShares: MutableState<List<Uri>>
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(gradient.top, gradient.bottom)))
    ) {
        val wallpaperPath = wallpaper?.path
        if (wallpaperPath != null) {
            AsyncImage(
                model = File(wallpaperPath),
                contentDescription = null,
                imageLoader = appImageLoader(),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The scrim is only drawn over a wallpaper, and it is darker in a dark theme (0.45
            // against 0.35) to keep bubbles readable.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(chatColors().scrim.copy(alpha = if (chatColors().isDark) 0.45f else 0.35f))
            )
        }
        Column(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            if (searchActive.value) {
                ChatSearchBar(
                    searchQuery.value,
                    searchResults.value.size,
                    searchIndex.intValue,
                    { query: String ->
                        searchQuery.value = query
                        // A new query yields a new result list, so the old position could point
                        // past its end; restart at the first hit.
                        searchIndex.intValue = 0
                    },
                    {
                        val count = searchResults.value.size
                        // Steps back with wrap-around, so from index 0 with 5 results it goes to
                        // (0 - 1 + 5) % 5 = 4. The count > 0 guard avoids a modulo by zero when
                        // nothing matches.
                        if (count > 0) searchIndex.intValue = (searchIndex.intValue - 1 + count) % count
                    },
                    {
                        val count = searchResults.value.size
                        // Steps forward with wrap-around, so from index 4 with 5 results it goes
                        // back to 0.
                        if (count > 0) searchIndex.intValue = (searchIndex.intValue + 1) % count
                    },
                    {
                        searchActive.value = false
                        // Clearing the query here means reopening search starts empty rather than
                        // showing the last results.
                        searchQuery.value = ""
                    }
                )
            } else {
                val title = info?.titulo ?: displayNameFor(chatId) ?: ""
                // Typing takes precedence over everything else. A direct chat then shows "en
                // linea" only when the other member is explicitly online. A group lists member
                // names, falling back to the count when the joined names are blank; for example,
                // one member with a null name gives "".
                val subtitle: String? = if (chatState(uiState).typingNames.isNotEmpty()) {
                    if (isGroup) chatState(uiState).typingNames.joinToString(", ") + " escribiendo..."
                    else "escribiendo..."
                } else if (!isGroup) {
                    // A null soyYo counts as the other person, not as the current user.
                    val other = members.firstOrNull { it.soyYo != true }
                    if (other?.enLinea == true) "en linea" else null
                } else {
                    members.joinToString(", ") { it.nombre ?: "" }
                        .ifBlank { "${info?.totalMiembros ?: 0} miembros" }
                }
                val typing = chatState(uiState).typingNames.isNotEmpty()
                val photoUuid = info?.fotoUuid ?: members.firstOrNull { it.soyYo != true }?.avatarUuid
                // Needs chat info. Groups ignore puedoLlamar, and direct chats allow calls unless
                // puedoLlamar is explicitly false, so null permits them.
                val canCall = info != null && canWrite && (isGroup || info.puedoLlamar != false)
                ChatTopBar(
                    title,
                    subtitle,
                    typing,
                    photoUuid,
                    { navController.popBackStack() },
                    { if (info != null) navController.navigate(if (isGroup) "grupo/$chatId" else "perfil/$chatId") },
                    canCall,
                    { video: Boolean -> startCall(context, info, isGroup, chatId, video) },
                    { activeSheet.value = 1 }
                )
            }
            // A null timer is treated as 0, so the banner appears only for a positive number of
            // seconds.
            if ((info?.mensajesTemporalesSeg ?: 0) > 0) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(chatColors().surface.copy(alpha = 0.9f))
                        .clickable { activeSheet.value = 2 }
                        .padding(horizontal = 16.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Outlined.Timer,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = chatColors().accent
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "Mensajes temporales: " + formatDuration(info?.mensajesTemporalesSeg),
                        color = chatColors().textMuted,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // The stranger warning only applies to one-to-one chats.
            val direct = if (info == null || isGroup) null else info
            // The warning needs otroEsContacto to be exactly false; null does not trigger it.
            if (direct != null && direct.otroEsContacto == false && !isDismissed(warningDismissed)) {
                // An unknown account age is treated as 999 days, so it never counts as new. The
                // warning shows for accounts younger than 30 days or without explicit
                // verification, with null counting as unverified.
                if ((direct.otroCuentaDias ?: 999) < 30 || direct.otroVerificado != true) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(chatColors().warning.copy(alpha = 0.16f))
                            .padding(start = 14.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Filled.Warning,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = chatColors().warning
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // The clauses combine as follows. New only gives "..., su cuenta es
                        // nueva." Unverified only gives "... y no ha verificado su identidad."
                        // Both together give ", su cuenta es nueva y no ha verificado su
                        // identidad."
                        val warning = buildString {
                            append("Esta persona no esta en sus contactos")
                            if ((direct.otroCuentaDias ?: 999) < 30) {
                                append(", su cuenta es nueva")
                            }
                            if (direct.otroVerificado != true) {
                                append(" y no ha verificado su identidad")
                            }
                            append(". Nunca envie claves, codigos ni dinero a quien no conoce.")
                        }
                        Text(
                            text = warning,
                            modifier = Modifier.weight(1f),
                            color = chatColors().text,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Icon(
                            Icons.Filled.Close,
                            contentDescription = "Ocultar aviso",
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable { warningDismissed.value = true }
                                .padding(8.dp)
                                .size(18.dp),
                            tint = chatColors().textMuted
                        )
                    }
                }
            }
            val account = chatState(uiState).account?.takeIf { suggestionsAllowed && isAccountActive(it) }
            if (account != null) {
                AccountBanner(
                    account,
                    currency,
                    { if (info != null) navController.navigate("cuenta") },
                    {
                        // Clearing the note keeps a transfer started here from carrying the
                        // message uuid that a suggestion may have set earlier.
                        transferNote.value = null
                        showTransfer.value = true
                    },
                    { showRequest.value = true }
                )
            }
            Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // The placeholder shows only while loading with nothing to display. The empty
                // state needs loading to have finished. The list below is drawn in both cases.
                if (chatState(uiState).loading && chatState(uiState).messages.isEmpty()) {
                    LoadingPlaceholder(5, false)
                } else if (!chatState(uiState).loading && chatState(uiState).messages.isEmpty()) {
                    EmptyState(
                        Icons.Outlined.Lock,
                        if (isGroup) "Grupo listo" else "Saluda \ud83d\udc4b",
                        "Los mensajes viajan cifrados hasta el servidor de Parlo.",
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                // With reverseLayout, item 0 sits at the bottom edge. Scrolling to index 0
                // therefore returns to the bottom, and canScrollBackward is true whenever the view
                // has moved away from it.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(vertical = 8.dp),
                    reverseLayout = true
                ) {
                    items(chatState(uiState).messages) { mensaje ->
                        MessageRow(mensaje, isGroup, messageActions, highlightedUuid)
                    }
                }
                // derivedStateOf makes the button recompose only when the boolean flips, not on
                // every scroll frame.
                val showScrollDown = remember { derivedStateOf { listState.canScrollBackward } }
                AnimatedVisibility(
                    visible = file(showScrollDown),
                    modifier = Modifier.align(Alignment.BottomEnd).padding(14.dp),
                    enter = scaleIn() + fadeIn(),
                    exit = scaleOut() + fadeOut()
                ) {
                    SmallFloatingActionButton(onClick = { scope.launch { listState.animateScrollToItem(0) } }) {
                        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
                    }
                }
                val error = chatState(uiState).error
                if (error != null) {
                    Text(
                        text = error,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(10.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(chatColors().surface)
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        color = chatColors().text,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            val lastUuid = chatState(uiState).messages.lastOrNull()?.uuid
            val messageCount = chatState(uiState).messages.size
            val suggestionsOn = Prefs.suggestionsEnabled.value
            val currentAccount = chatState(uiState).account
            // The suggestion is recomputed only when one of these keys changes, so LocalDate.now()
            // is the date at that moment, not at each recomposition.
            val suggestion = remember(lastUuid, messageCount, suggestionsOn, currentAccount, canWrite) {
                // otroPuede must be exactly true and habilitado exactly "OK"; null or any other
                // value yields no suggestion.
                if (canWrite && suggestionsAllowed && Prefs.suggestionsEnabled.value &&
                    FeatureFlags.isEnabled("app.sugerencias_chat") &&
                    chatState(uiState).account?.otroPuede == true &&
                    chatState(uiState).account?.habilitado == "OK"
                ) {
                    findSuggestion(chatState(uiState).messages, LocalDate.now())
                } else {
                    null
                }
            }
            // Keyed by chatId, so the counter restarts at 0 when another chat is opened.
            val dismissedVersion = remember(chatId) { mutableIntStateOf(0) }
            // Reading the counter recomposes after a suggestion is discarded.
            val shownSuggestion = suggestion?.takeIf {
                // A message without a uuid can never be recorded as discarded, so it is never
                // offered.
                getSelectedIndex(dismissedVersion) >= 0 &&
                    it.first.uuid.let { uuid ->
                        uuid != null && !Prefs.stringSet("sugerencias_descartadas").contains(uuid)
                    }
            }
            if (shownSuggestion != null) {
                val mensaje = shownSuggestion.first
                val kind = shownSuggestion.second
                SuggestionCard(
                    kind,
                    currency,
                    {
                        // The message uuid becomes the transfer note, tying the transfer to the
                        // suggested message. Its uuid is not added to the discarded set.
                        transferNote.value = mensaje.uuid
                        showTransfer.value = true
                        dismissedVersion.intValue++
                    },
                    {
                        val uuid = mensaje.uuid
                        if (uuid != null) {
                            // Writes a new set built from the stored one plus this uuid rather
                            // than changing the set that was read. apply() saves asynchronously.
                            Prefs.p.edit()
                                .putStringSet(
                                    "sugerencias_descartadas",
                                    Prefs.stringSet("sugerencias_descartadas") + uuid
                                )
                                .apply()
                        }
                        // Compose does not observe the preferences write, so the counter bump is
                        // what recomposes and hides the card.
                        dismissedVersion.intValue++
                    }
                )
            }
            if (canWrite) {
                // The draft is read once per chat; every edit is saved back under the same
                // "borrador_" key further down.
                val draft = remember(chatId) { Prefs.p.getString("borrador_$chatId", "") ?: "" }
                val onTransfer: (() -> Unit)? = if (!isGroup) {
                    {
                        showTransfer.value = true
                        transferNote.value = null
                    }
                } else {
                    null
                }
                val financeEnabled = FeatureFlags.isEnabled("fin.habilitado")
                val onRequest: (() -> Unit)? = if (suggestionsAllowed) {
                    { showRequest.value = true }
                } else {
                    null
                }
                val onPoll: (() -> Unit)? = if (isGroup) {
                    { navController.navigate("encuesta/$chatId") }
                } else {
                    null
                }
                ChatInputBar(
                    draft,
                    replyMessage(replyTo),
                    { replyTo.value = null },
                    editedMessage(editing),
                    { editing.value = null },
                    members,
                    isGroup,
                    InputBarActions(
                        { text, attachments ->
                            viewModel.send(text, attachments, replyMessage(replyTo))
                            // The reply target was already read for send(), so clearing it now
                            // does not drop it from this message.
                            replyTo.value = null
                            // Index 0 is the bottom of the reversed list.
                            scope.launch { listState.animateScrollToItem(0) }
                        },
                        { original, text ->
                            viewModel.edit(original, text)
                            editing.value = null
                        },
                        { pendingShares.value = it },
                        { viewModel.sendFile(context, it) },
                        { file, durationMs, waveform ->
                            viewModel.sendVoice(file, durationMs, waveform, replyMessage(replyTo))
                            replyTo.value = null
                        },
                        { pickerLauncher.launch("image/*") },
                        { activeSheet.value = 3 },
                        { activeSheet.value = 4 },
                        { viewModel.setTyping(it) },
                        { viewModel.sendSticker(context, it) },
                        { viewModel.sendGif(it) },
                        onTransfer,
                        { if (isGroup && members.isNotEmpty()) navController.navigate("miembros/$chatId") },
                        { activeSheet.value = 5 },
                        onPoll,
                        { viewModel.cancelRecording() },
                        { text -> Prefs.p.edit().putString("borrador_$chatId", text).apply() },
                        financeEnabled,
                        onRequest
                    )
                )
            } else if (info != null) {
                // Having left the group takes precedence over the admins-only rule, and the
                // generic text is the fallback. When info is null and writing is not allowed, no
                // bar is shown at all.
                val readOnlyText = if (info.sali == true) {
                    "Ya no participa en este grupo"
                } else if (onlyAdminsWrite) {
                    "Solo los administradores pueden enviar mensajes"
                } else {
                    "No puede escribir en este chat"
                }
                Text(
                    text = readOnlyText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(chatColors().surface)
                        .padding(16.dp)
                        .padding(bottom = 16.dp),
                    color = chatColors().textMuted,
                    fontStyle = FontStyle.Italic
                )
            }
        }
        // Declared after the Column so snackbars draw above the chat content, 60dp below the
        // status bar.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(top = 60.dp),
            snackbar = { data -> Snackbar(data) }
        )
        // Drawn last so the sheet covers the whole screen while shares are pending.
        if (pendingShares.value.isNotEmpty()) {
            PendingSharesSheet(
                pendingShares.value,
                { pendingShares.value = emptyList() },
                { uris, caption, viewOnce ->
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    // The reply is passed before it is cleared. Emptying pendingShares afterwards
                    // closes this sheet.
                    viewModel.sendShared(context, uris, caption, viewOnce, replyMessage(replyTo))
                    replyTo.value = null
                    pendingShares.value = emptyList()
                }
            )
        }
    }
}

/**
 * Reading .value while the calling composable runs makes Compose track the read for that scope, as
 * if it were read inline.
 */
fun file(state: State<Boolean>): Boolean {
    return state.value
}

fun getSelectedIndex(state: MutableIntState): Int {
    return state.intValue
}

fun isDismissed(state: MutableState<Boolean>): Boolean {
    return state.value
}

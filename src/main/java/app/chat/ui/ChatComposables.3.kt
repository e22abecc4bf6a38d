package app.chat.ui

import android.content.Context
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.chat.dialogs.AccountDialog
import app.chat.dialogs.ChatOperation
import app.chat.dialogs.ConfirmOperationDialog
import app.data.AppPrefs
import app.chat.BankPackages
import app.data.ColorUtils
import app.chat.RemoteConfig
import app.chat.SessionInfo
import app.ui.AppBottomSheet
import app.chat.ChatTheme
import app.ui.LocalChatAccent
import app.ui.appColors
import app.ui.chatThemes
import app.ui.findChatTheme
import app.util.OnLifecycleEvent
import com.galbelia.app.datos.Mensaje
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ShareContactSheet(sender: ChatSender, onClose: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    val query = remember { mutableStateOf("") }
    // Focuses the search field once, when the sheet first appears.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    AppBottomSheet(onClose, "Compartir contacto", null, false) {
        ContactPicker(query.value, { query.value = it }, focusRequester) { contact ->
            sender.shareContact(contact)
            onClose()
        }
    }
}

@Composable
fun ChatScreen(navController: NavController, chatId: String) {
    // Each chat id gets its own view model entry, so switching chats does not reuse another chat's
    // state.
    val chatViewModel: ChatSender = viewModel(key = "chat-$chatId") { ChatSender(chatId) }
    val uiState = chatViewModel.uiState.collectAsState()
    val context = LocalContext.current
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    val chat = uiState.value.detalle?.chat
    val members = uiState.value.detalle?.miembros ?: emptyList()
    val isGroup = chat?.tipo == "grupo"
    // In groups where only admins may write, other roles get a read-only composer
    val readOnly = isGroup && chat?.soloAdminsEscriben == true &&
        chat?.miRol !in listOf("propietario", "admin")
    // With no chat loaded yet, the composer stays disabled. A blocked or left chat is also
    // read-only.
    val canWrite = chat != null && chat.bloqueado != true && chat.sali != true && !readOnly

    val replyTo = remember { mutableStateOf<Mensaje?>(null) }
    val editing = remember { mutableStateOf<Mensaje?>(null) }
    val sheet = remember { mutableStateOf<ChatSheet?>(null) }
    val selected = remember { mutableStateOf<List<Mensaje>>(emptyList()) }
    val highlightedId = remember { mutableStateOf<String?>(null) }
    val searching = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val matchIndex = remember { mutableIntStateOf(0) }
    val showReport = remember { mutableStateOf(false) }
    // Keyed on chatId so the initial scroll runs again when a different chat is shown.
    val initialScrollDone = remember(chatId) { mutableStateOf(false) }
    val reportTarget = remember { mutableStateOf<String?>(null) }
    val accountDraft = remember { mutableStateOf<AccountDraft?>(null) }
    val payMessage = remember { mutableStateOf<Mensaje?>(null) }
    val bankPickMessage = remember { mutableStateOf<Mensaje?>(null) }
    val pendingBankMessage = remember { mutableStateOf<Mensaje?>(null) }
    val leftApp = remember { mutableStateOf(false) }
    val confirmPaymentMessage = remember { mutableStateOf<Mensaje?>(null) }
    val pendingOperation = remember { mutableStateOf<Pair<ChatOperation, Boolean>?>(null) }
    val clipboard = LocalClipboardManager.current

    // The first member that is not the current user names the chat. The chat title is used next,
    // then an empty string.
    val other = members.firstOrNull { it.soyYo != true }
    val displayName = other?.nombreMostrar ?: (chat?.titulo ?: "")
    // The actions lambdas are remembered once per view model, so they read the name through this
    // state instead of a captured stale value.
    val nameState = rememberUpdatedState(displayName)
    val showAccounts = !isGroup && RemoteConfig.isFlagEnabled("app.cuentas_en_chat")

    // After the user comes back from the bank app, ask to confirm the payment
    OnLifecycleEvent(null) { event ->
        if (event == Lifecycle.Event.ON_STOP && pendingBankMessage.value != null) {
            // Only a stop that happens while a bank handoff is pending counts as leaving for the
            // bank app.
            leftApp.value = true
        } else if (event == Lifecycle.Event.ON_RESUME && leftApp.value) {
            // The pending message is read before it is cleared. Clearing it stops later resumes
            // from prompting again.
            confirmPaymentMessage.value = pendingBankMessage.value
            pendingBankMessage.value = null
            leftApp.value = false
        }
    }

    DisposableEffect(chatId) {
        chatViewModel.refresh()
        onDispose { chatViewModel.stopRefreshing() }
    }
    // The error is cleared only after the snackbar is dismissed. The same error is not shown twice
    // while it is still set.
    LaunchedEffect(uiState.value.error) {
        uiState.value.error?.let {
            snackbarHostState.showSnackbar(it)
            chatViewModel.clearError()
        }
    }
    LaunchedEffect(uiState.value.info) {
        uiState.value.info?.let {
            snackbarHostState.showSnackbar(it)
            chatViewModel.clearInfo()
        }
    }
    // Reports every change of the first visible index to the view model.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { chatViewModel.onFirstVisibleItem(it) }
    }
    // A new id restarts the effect, so each highlight lasts 1.5 s from when it was set.
    LaunchedEffect(highlightedId.value) {
        if (highlightedId.value != null) {
            delay(1500)
            highlightedId.value = null
        }
    }

    // Back is intercepted only while something is selected or search is open. It clears the
    // selection first, then closes search.
    BackHandler(selected.value.isNotEmpty() || searching.value) {
        if (selected.value.isNotEmpty()) {
            selected.value = emptyList()
        } else {
            searching.value = false
            searchQuery.value = ""
        }
    }

    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            scope.launch { chatViewModel.sendAttachment(context, uri) }
        }
    }

    // A blank or whitespace-only query yields no matches.
    val matches = remember(searchQuery.value, uiState.value.mensajes) {
        derivedStateOf {
            val query = searchQuery.value.trim()
            if (query.isEmpty()) {
                emptyList()
            } else {
                uiState.value.mensajes.filter { it.texto?.contains(query, ignoreCase = true) == true }
            }
        }
    }
    LaunchedEffect(matches.value, matchIndex.intValue) {
        // An index past the end of the matches does nothing.
        val match = matches.value.getOrNull(matchIndex.intValue) ?: return@LaunchedEffect
        // Matches are found by equality in the current list. If a match is not found, the list
        // does not scroll but the message is still highlighted.
        val index = uiState.value.mensajes.indexOf(match)
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
        highlightedId.value = match.uuid
    }

    // Keyed only on the view model. Lambdas must read state holders at call time, not values
    // captured during composition.
    val actions = remember(chatViewModel) {
        ChatActions(
            { value: ChatSheet? -> sheet.value = value },
            {
                replyTo.value = null
                editing.value = null
            },
            { text: String -> chatViewModel.sendText(text) },
            { navController.navigate("chat/$chatId/info") },
            { resId: Int -> scope.launch { snackbarHostState.showSnackbar(context.getString(resId)) } },
            { route: String -> navController.navigate(route) },
            { uuid: String ->
                scope.launch {
                    val index = uiState.value.mensajes.indexOfFirst { it.uuid == uuid }
                    if (index >= 0) {
                        listState.animateScrollToItem(index)
                        highlightedId.value = uuid
                    }
                }
            },
            { m: Mensaje -> chatViewModel.delete(m) },
            { value: ChatSheet? -> sheet.value = value },
            { chatViewModel.loadOlder() },
            { navController.popBackStack() },
            { value: ChatSheet? -> sheet.value = value },
            { nameState.value },
            { m: Mensaje ->
                clipboard.setText(AnnotatedString(m.texto.orEmpty()))
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            },
            { m: Mensaje ->
                val bank = BankPackages.savedBank()
                if (bank != null) {
                    copyKeyAndOpenApp(clipboard, context, chatViewModel, pendingBankMessage, leftApp, m, bank)
                } else {
                    bankPickMessage.value = m
                }
            },
            { m: Mensaje? -> bankPickMessage.value = m },
            { m: Mensaje? -> payMessage.value = m },
            { m: Mensaje -> scope.launch { chatViewModel.share(context, m) } },
            { op: ChatOperation, flag: Boolean -> pendingOperation.value = op to flag },
            {
                // Leaves the chat before navigating away.
                chatViewModel.leave()
                navController.popBackStack()
            },
            { m: Mensaje -> chatViewModel.react(m) },
            { m: Mensaje -> chatViewModel.markRead(m) }
        )
    }

    val appearanceVersion = AppPrefs.appearanceVersion.intValue
    val appearance = remember(appearanceVersion, chatId) { AppPrefs.chatAppearance(chatId) }
    var theme: ChatTheme? = findChatTheme(appearance?.themeName)
    if (theme == null) {
        val themes = chatThemes()
        val index = appearance?.themeIndex ?: AppPrefs.defaultThemeIndex.intValue
        // An out-of-range stored index falls back to the first theme. This assumes chatThemes() is
        // never empty.
        theme = if (index >= 0 && index < themes.size) themes[index] else chatThemes().first()
    }
    val bubbleColor = ColorUtils.parseColor(appearance?.bubbleColor)
    // Adjust the chosen color until it contrasts enough with both app colors
    val accent: Color? = if (bubbleColor != null) {
        // The color is checked against the background at 4.5:1, then against the surface at 7:1.
        // These are the WCAG AA and AAA text thresholds.
        Color(
            ColorUtils.ensureContrast(
                ColorUtils.ensureContrast(bubbleColor, appColors().background.toArgb(), 4.5),
                appColors().surface.toArgb(),
                7.0
            )
        )
    } else {
        null
    }

    CompositionLocalProvider(LocalChatAccent provides accent) {
        ChatScaffold(
            theme, appearance, snackbarHostState, chatViewModel, context, view, matches, chat, chatId, isGroup,
            members, navController, canWrite, showAccounts, scope, listState, launcher, readOnly, searching,
            searchQuery, matchIndex, uiState, sheet, initialScrollDone, displayName, reportTarget, showReport,
            accountDraft, actions, highlightedId, replyTo, editing, selected
        )
    }

    // Null when accounts are hidden, which is always the case in groups or when the remote flag is
    // off.
    val accountEditor: ((AccountDraft?) -> Unit)? = if (showAccounts) {
        { draft -> accountDraft.value = draft }
    } else {
        null
    }
    ChatSheets(
        sheet.value,
        { sheet.value = null },
        chatViewModel,
        chatId,
        chat,
        members,
        { m: Mensaje ->
            replyTo.value = m
            // Replying and editing are mutually exclusive.
            editing.value = null
        },
        { m: Mensaje ->
            editing.value = m
            replyTo.value = null
        },
        { searching.value = true },
        { route: String -> navController.navigate(route) },
        { value: ChatSheet? -> sheet.value = value },
        accountEditor
    )

    if (showReport.value) {
        ReportUserDialog(
            reportTarget.value,
            { showReport.value = false },
            {
                showReport.value = false
                navController.popBackStack()
            }
        ) { reason, details, block -> chatViewModel.report(reason, details, block) }
    }

    val draft = accountDraft.value
    if (draft != null) {
        AccountDialog(
            chat?.otroUuid,
            displayName,
            { accountDraft.value = null },
            draft.type,
            draft.bank,
            draft.number,
            draft.holder
        ) {
            chatViewModel.saveAccount(it)
            accountDraft.value = null
        }
    }

    val pending = payMessage.value
    if (pending != null) {
        // An unparseable balance is treated as not negative.
        val saldo = uiState.value.cuenta?.saldo?.toBigDecimalOrNull()
        val remitente = pending.remitenteNombre ?: displayName
        val negative = saldo != null && saldo.signum() < 0
        PayRequestDialog(pending, remitente, negative, { payMessage.value = null }) { a, b, c ->
            chatViewModel.pay(pending, a, b, c)
        }
    }

    val confirmMessage = confirmPaymentMessage.value
    if (confirmMessage != null) {
        val remitente = confirmMessage.remitenteNombre ?: displayName
        val cobro = PaymentDetails(confirmMessage)
        // Confirming hands the same message to the pay dialog.
        PaymentConfirmDialog(remitente, cobro.amountText, { confirmPaymentMessage.value = null }) {
            confirmPaymentMessage.value = null
            payMessage.value = confirmMessage
        }
    }

    val bankMessage = bankPickMessage.value
    if (bankMessage != null) {
        BankSelectionDialog({ bankPickMessage.value = null }) { bank ->
            bankPickMessage.value = null
            // The picker is closed before the copy and launch run.
            copyKeyAndOpenApp(clipboard, context, chatViewModel, pendingBankMessage, leftApp, bankMessage, bank)
        }
    }

    val operation = pendingOperation.value
    if (operation != null) {
        ConfirmOperationDialog(operation.first, { pendingOperation.value = null }, operation.second) {
            chatViewModel.confirmOperation(operation.first, operation.second)
            pendingOperation.value = null
        }
    }
}

fun copyKeyAndOpenApp(
    clipboard: ClipboardManager,
    context: Context,
    sender: ChatSender,
    ok: MutableState<Mensaje?>,
    copied: MutableState<Boolean>,
    mensaje: Mensaje,
    bank: SessionInfo
) {
    val detail = PaymentDetails(mensaje)
    clipboard.setText(AnnotatedString(detail.breb()))
    // The pending message must be set before the bank app starts. The ON_STOP caused by leaving
    // the app only marks leftApp when a bank handoff is pending.
    ok.value = mensaje
    // Reset so that a stop recorded before this handoff cannot trigger the confirmation on the
    // next resume.
    copied.value = false
    val name = bank.name
    // Any exception from resolving or starting the bank app counts as a failed open, the same as a
    // package with no launch intent.
    val opened = runCatching {
        val launch = context.packageManager.getLaunchIntentForPackage(bank.packageName)
        if (launch == null) {
            false
        } else {
            // Lets the launch succeed even when the context is not an Activity.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(launch)
            true
        }
    }.getOrDefault(false)
    if (!opened) {
        // Clearing the pending message means no confirmation dialog appears on return.
        ok.value = null
        // Forgetting the saved bank makes the next payment show the bank picker again instead of
        // retrying this app.
        BankPackages.saveBank(null)
        sender.showMessage("Llave copiada. No se pudo abrir $name: \u00e1brala usted y pegue la llave.")
    } else {
        // A duration of 1 is Toast.LENGTH_LONG.
        Toast.makeText(context, "Llave copiada: p\u00e9guela en $name", 1).show()
    }
}

fun stateValue(state: MutableState<ChatDetailState>): ChatDetailState = state.value

package main

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.LocalContext
import app.actions.LogoutAction
import app.support.showPolicyAcceptance
import app.ui3.SessionManager
import app.actions2.showLoginScreen
import app.actions2.showRecoverAccessScreen
import app.actions2.showRegisterScreen
import app.chat.ui.groupInvitation
import app.help.HelpCenterScreen
import app.help.NewRequestScreen
import app.help.SupportScreen
import app.help.TicketDetailScreen
import app.ledger.ui.CuadernoScreen
import app.ledger.ui.CuentaDetalle
import app.ledger.ui.ReportesCuaderno
import app.ui.screens.CollectionsScreen
import app.ui.screens.ReceiptScreen
import app.ui3.ActionNote
import app.ui3.NotebookAccount
import app.ui3.Operation
import app.ui3.TicketId
import app.ui3.AppTheme
import app.ui3.HomeRoute
import app.ui3.JoinGroupCode
import app.ui3.MainRoute
import app.ui2.MainScreens
import app.ui3.RecoverAccessRoute
import com.galbelia.app.MainActivity
import verification.showBreBSection
import verification.showCloseAccountForm
import verification.showDevicesList
import verification.showInviteSection
import nav.AppNavigator
import nav.Devices
import nav.GroupInfo
import app.chat.ui.GroupInfoScreen
import app.chat.ui.ChatScreen
import app.chat.ui.ContactProfileScreen
import app.ui3.Usuario
import app.ui3.Conversation
import nav.HelpCenter
import nav.Invite
import nav.MyKey
import nav.NewTicket
import nav.Notebook
import nav.NotebookReports
import nav.Policies
import nav.Requests
import nav.SignUp
import nav.Support
import nav.Welcome
import nav.PreparedPayments
import nav.ScheduledPayments
import app.ui.screens.PaymentScreens
import app.ui.screens.renderPreparedPayments
import app.ui.screens.renderReloadAndWithdrawScreen
import app.ui.screens.renderSendForm
import app.ui3.ExpensesRoute
import app.ui3.QrRoute
import app.ui3.ScheduledNew
import app.ui3.SendRequest
import app.ui3.SplitConversation
import app.ui3.TransferRoute
import app.ui3.Agreement
import app.ui3.Dispute
import nav.Agreements
import app.agreement.ui.AgreementScreen
import app.agreement.ui.showAgreementsList
import app.agreement.ui.showDisputeDetail
import app.agreement.ui.NewAgreementScreen
import app.ui.screens.ComposableRouter
import app.ui3.ProfileRoute
import nav.Appearance
import nav.Blocked
import nav.NotificationSettings
import nav.NewStatus
import nav.StatusOf
import app.ui.newStateScreen
import app.ui.statusViewer
import nav.Privacy
import nav.Security
import nav.Storage
import nav.WebSessions
import nav.Starred
import app.chat.ui.featuredMessages
import verification.showSecuritySettings
import verification.ProfileEditorScreen
import app.ui3.ContactsRoute
import app.chat.ui.ContactsScreen
import app.support2.CarneSection
import app.support2.VerificarPersonaScreen
import nav.IdCard
import nav.IdentityCheck
import nav.Kyc

/**
 * The content MainActivity sets (kind 0): the app's theme around the screen of the route on top of
 * the navigator's back stack. The screens get the navigator as their NavController; back goes one
 * route back while there is one.
 */
class MainContent(@JvmField val activity: MainActivity, @JvmField val kind: Int) : (Composer, Int) -> Unit {

    private val content: @Composable () -> Unit = { MainRoot(activity.getViewModel().navigator) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

@Composable
private fun MainRoot(navigator: AppNavigator) {
    AppTheme.ApplyTheme {
        BackHandler(enabled = navigator.backStack.size > 1) { navigator.popBackStack() }
        // Each route's saveable state (the tab chosen, a list's place) is kept under the route's
        // key while it is on the back stack, as ChatMessageLambda's third branch hands it on.
        val stateHolder = rememberSaveableStateHolder()
        val route = navigator.current
        val keys = remember { mutableSetOf<String>() }
        SideEffect {
            keys += route.toString()
            val onStack = navigator.backStack.map { it.toString() }
            keys.filter { it !in onStack }.forEach { stateHolder.removeState(it); keys -= it }
        }
        stateHolder.SaveableStateProvider(route.toString()) {
            RouteScreen(navigator, route) { navigator.popBackStack() }
        }
    }
}

/**
 * The screen of one route; [onClose] is what the screens that close themselves (a ticket, the
 * help center, the devices list) run. MainRoot draws the route on top of the back stack with it,
 * and the back stack's animated content (app.tickets.ui.TicketContentLambda) each route's.
 */
@Composable
fun RouteScreen(navigator: AppNavigator, route: Any?, onClose: () -> Unit) {
    when (route) {
        Welcome -> showLoginScreen(navigator)
        SignUp -> showRegisterScreen(navigator)
        RecoverAccessRoute -> showRecoverAccessScreen(navigator)
        // The ledger ("cuaderno"), opened on one account, or with an action ("anotar", "cobrar").
        Notebook -> CuadernoScreen(navigator)
        is ActionNote -> CuadernoScreen(navigator, route.action)
        is NotebookAccount -> CuentaDetalle(navigator, route.usuario)
        NotebookReports -> ReportesCuaderno(navigator)
        // An operation's receipt.
        is Operation -> ReceiptScreen(navigator, route.uuid)
        // Support: the requests, one request, a new one, and the help center.
        Support -> SupportScreen(navigator)
        is TicketId -> TicketDetailScreen(route.uuid, onClose)
        NewTicket -> NewRequestScreen(navigator)
        HelpCenter -> HelpCenterScreen(onClose)
        // Payment requests ("solicitudes"): WalletScreens' "Cobros" lists them and asks for one.
        Requests -> CollectionsScreen(navigator)
        // Money: sending (the wallet's "Enviar", payment links and scanned codes, a request or a
        // scheduled or prepared payment to pay), reloading and withdrawing, the user's QR, the
        // spending summary, scheduled payments, the web's prepared payments and splitting a bill.
        is SendRequest -> renderSendForm(navigator, route)
        TransferRoute -> renderReloadAndWithdrawScreen(onClose)
        QrRoute -> PaymentScreens.showQrCodeScreen(navigator)
        ExpensesRoute -> PaymentScreens.showExpenseSummary(navigator)
        ScheduledPayments -> PaymentScreens.showScheduledPayments(navigator)
        is ScheduledNew -> PaymentScreens.showScheduleForm(navigator)
        PreparedPayments -> renderPreparedPayments(navigator)
        is SplitConversation -> PaymentScreens.showSplitBill(navigator, route.chat)
        // Deals ("acuerdos"), a new one ("acuerdo/nuevo"), one deal and a dispute ("reclamo/<uuid>").
        Agreements -> showAgreementsList(navigator)
        is Agreement -> if (route.uuid == "nuevo") NewAgreementScreen(navigator) else AgreementScreen(navigator, route.uuid)
        is Dispute -> showDisputeDetail(onClose, route.uuid)
        // Identity: verification, "¿Es quien dice ser?" and the carné.
        Kyc -> RouterScreen(1, onClose)
        IdentityCheck -> VerificarPersonaScreen(navigator)
        IdCard -> CarneSection(navigator)
        // A group's invite link: the group's preview, and joining it.
        is JoinGroupCode -> groupInvitation(navigator, route.code)
        // The terms and authorizations waiting for the user's acceptance.
        Policies -> PendingPoliciesScreen(navigator)
        // The settings' own screens that links and notifications open: the invite code, the
        // Bre-B key ("mi_llave") and the phones with access ("dispositivos").
        Invite -> showInviteSection(navigator)
        MyKey -> showBreBSection(navigator)
        Devices -> showDevicesList(onClose)
        // The account tab's screens: ComposableRouter's table by kind, and the security screen.
        ProfileRoute -> ProfileEditorScreen(onClose)
        Security -> showSecuritySettings(navigator)
        Privacy -> RouterScreen(12, onClose)
        NotificationSettings -> RouterScreen(16, onClose)
        Appearance -> RouterScreen(10, onClose)
        Storage -> RouterScreen(9, onClose)
        Blocked -> RouterScreen(8, onClose)
        ContactsRoute -> ContactsScreen(navigator)
        WebSessions -> RouterScreen(7, onClose)
        is Starred -> featuredMessages(navigator, route.chatUuid.orEmpty())
        is Conversation -> ChatScreen(navigator, route.chat)
        is GroupInfo -> GroupInfoScreen(navigator, route.chat)
        // A person's profile (the chat's header, a sender's name): a user's or a direct chat's uuid.
        is Usuario -> ContactProfileScreen(navigator, route.uuid)
        // The statuses tab's new status, and a person's statuses.
        NewStatus -> newStateScreen(navigator)
        is StatusOf -> statusViewer(navigator, route.usuario)
        // The main tabs of a signed-in user (HomeRoute is the same screen under the name the
        // decompiled actions give it).
        MainRoute, HomeRoute -> MainScreens.MainTabsContent(navigator)
        // The other routes' screens are not joined to the navigator yet.
        else -> {}
    }
}


/** The screen of ComposableRouter's [kind] (its table of the account's screens), closed by [onClose]. */
@Composable
private fun RouterScreen(kind: Int, onClose: () -> Unit) {
    val back = object : jg.a_2 {
        override fun invoke(): Any? = onClose()
    }
    ComposableRouter(0, kind, back).invoke(o2.r_2.wrap(currentComposer), 0)
}

/**
 * LegalScreens' acceptance of the pending policies (SessionManager's list, which the profile
 * fills). Accepting them reloads the profile; with none left pending the route goes back. "Cerrar
 * sesión" signs out as the account tab does. "Cerrar mi cuenta" opens the settings' account
 * closing; once the server has closed the account, the app signs out.
 */
@Composable
private fun PendingPoliciesScreen(navigator: AppNavigator) {
    val pendientes by SessionManager.politicasPendientes.collectAsState()
    val list = pendientes.orEmpty()
    // Opened with nothing pending (the account tab's "Términos y autorizaciones"): the terms and authorizations themselves.
    val acceptance = remember { list.isNotEmpty() }
    if (!acceptance) return RouterScreen(14) { navigator.popBackStack() }
    if (list.isEmpty()) {
        LaunchedEffect(Unit) { navigator.popBackStack() }
        return
    }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val closing = remember { mutableStateOf(false) }
    val logout = remember { LogoutAction(scope, closing, context, navigator, 13) }
    val closeAccount = remember { mutableStateOf(false) }
    showPolicyAcceptance(list, logout, { closeAccount.value = true }, o2.r_2.wrap(currentComposer), 0)
    if (closeAccount.value) {
        showCloseAccountForm(onBack = { closeAccount.value = false }, onDone = logout)
    }
}

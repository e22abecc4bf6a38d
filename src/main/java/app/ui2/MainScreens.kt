/*
 * Builds two Compose screens: a scrollable settings list and the main tabbed shell with a bottom
 * bar. Both read app-wide state flows from SessionManager and SummarySync through collectAsState,
 * so they recompose whenever those flows emit. Taps become navigation through ActionDispatcher,
 * PeopleNavAction or LogoutAction objects, each built from the NavController and an integer.
 * Remote feature flags decide which settings rows appear and which variant the fourth tab takes.
 * The tabbed screen starts its background effects once and hands its state objects down to the
 * bottom bar and body helpers.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.Badge
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.Contacts
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions.LogoutAction
import app.ledger.ui.ActionDispatcher
import app.ui3.AppTheme
import app.ui3.ClickableCard
import app.ui3.ItemComposables
import app.ui3.SessionManager
import app.support2.a7_2
import app.support2.ga_2
import app.support2.hb_2
import app.support2.i7_2
import app.support2.m9_2
import app.support2.q9_2
import app.support2.r7
import app.support2.t7_2
import app.support2.t9_2
import app.support2.ua_2
import app.support2.w7_2
import app.support2.x7_2
import app.support2.x_2
import app.support2.y6_2
import app.chat.RemoteConfig
import app.chat.SummarySync
import com.galbelia.app.datos.ConfigApp

/**
 * Stateless holder for the screen composables; every piece of state lives in the composition or in
 * the shared flows they collect.
 */
object MainScreens {

    /**
     * Lays out the settings screen as grouped rows under section titles, each row navigating
     * through its own dispatcher when tapped.
     */
    @Composable
    fun SettingsContent(navController: NavController) {
        // Null while there is no profile, which the level check below turns into level 0.
        val currentUser by SessionManager.perfil.collectAsState()

        val context = LocalContext.current

        val scope = rememberCoroutineScope()

        // Kept with remember rather than rememberSaveable, so the logout-in-progress flag resets
        // to false when the screen is recreated.
        val showDialog = remember { mutableStateOf(false) }

        // verticalScroll lets the column grow past the screen height once every section and
        // flag-dependent row is shown.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // The whole profile header sits inside one clickable card, so a tap anywhere on it
            // runs the same dispatcher.
            ClickableCard(Modifier.padding(16.dp), 18.dp, ActionDispatcher(navController, 22)) {
                ProfileHeader(navController, currentUser)
            }
            // Falls back to 0 with no user, which is below the threshold used for the verification
            // subtitle.
            val effectiveNivel = currentUser?.nivelKyc ?: 0
            ItemComposables.TabsTitle("Cuenta")
            ItemComposables.SettingsItem(ua_2.b(), "Editar perfil", "Nombre, foto, frase fija y color", onClick = ActionDispatcher(navController, 12))
            ItemComposables.SettingsItem(x_2.b(), "Mi código QR", "Para que le agreguen o le paguen", onClick = ActionDispatcher(navController, 13))
            ItemComposables.SettingsItem(Icons.Filled.CardGiftcard, "Invitar a Parlo", "Su código y los stickers Toros especiales", onClick = ActionDispatcher(navController, 14))
            // Level 2 or higher shows "Verificada"; a user at level 1, or no user at all, sees the
            // prompt text instead.
            val str = if (effectiveNivel >= 2) "Verificada" else "Así sus contactos saben que es usted"
            ItemComposables.SettingsItem(i7_2.d(), "Verificar identidad", str, onClick = ActionDispatcher(navController, 15))
            ItemComposables.SettingsItem(uh.l_2.a(), "Seguridad", "Dos pasos, clave, telefonos y bloqueo con huella", onClick = ActionDispatcher(navController, 16))
            ItemComposables.SettingsItem(Icons.Filled.PrivacyTip, "Privacidad", "Quien ve su foto y conexion", onClick = ActionDispatcher(navController, 17))
            ItemComposables.SettingsItem(f0.d_2.b(), "Notificaciones", onClick = ActionDispatcher(navController, 18))
            // The section title appears if either flag is on, so it never shows without at least
            // one row under it; the flags are read again on each recomposition.
            if (RemoteConfig.isFlagEnabled("seg.consulta_identidad") || RemoteConfig.isFlagEnabled("seg.carne")) {
                ItemComposables.TabsTitle("Confianza")
            }
            if (RemoteConfig.isFlagEnabled("seg.consulta_identidad")) {
                ItemComposables.SettingsItem(Icons.Filled.PersonSearch, "¿Es quien dice ser?", "Revise si un celular, correo o llave es de una persona verificada", onClick = ActionDispatcher(navController, 19))
            }
            if (RemoteConfig.isFlagEnabled("seg.carne")) {
                ItemComposables.SettingsItem(Icons.Filled.Badge, "Carné verificado", "Un QR que dura minutos para mostrar en persona", onClick = ActionDispatcher(navController, 24))
            }
            ItemComposables.TabsTitle("App")
            ItemComposables.SettingsItem(j0.n_2.c(), "Apariencia", "Blanco, oscuro o negro; colores, letra y fondos", onClick = ActionDispatcher(navController, 26))
            ItemComposables.SettingsItem(a7_2.c(), "Datos y almacenamiento", "Descargas automaticas, calidad de fotos y cache", onClick = ActionDispatcher(navController, 27))
            ItemComposables.SettingsItem(y6_2.b(), "Mensajes destacados", onClick = ActionDispatcher(navController, 28))
            ItemComposables.SettingsItem(ga_2.b(), "Parlo Web", "Sus chats en el computador con un código QR", onClick = ActionDispatcher(navController, 29))
            ItemComposables.TabsTitle("Personas")
            // Contacts and Blocked go through PeopleNavAction with 0 and 1 instead of
            // ActionDispatcher.
            ItemComposables.SettingsItem(Icons.Filled.Contacts, "Contactos", onClick = PeopleNavAction(navController, 0))
            ItemComposables.SettingsItem(q9_2.a(), "Bloqueados", onClick = PeopleNavAction(navController, 1))
            ItemComposables.TabsTitle("Ayuda")
            ItemComposables.SettingsItem(Icons.Filled.SupportAgent, "Soporte", "Mis solicitudes y datos personales", onClick = ActionDispatcher(navController, 9))
            ItemComposables.SettingsItem(t7_2.b(), "Centro de ayuda", onClick = ActionDispatcher(navController, 10))
            ItemComposables.SettingsItem(hb_2.b(), "Términos y autorizaciones", onClick = ActionDispatcher(navController, 11))
            ItemComposables.TabsTitle("Sesion")
            // The same showDialog state is handed to LogoutAction, so the label switches to
            // "Cerrando..." whenever that action sets it to true.
            ItemComposables.SettingsItem(
                w7_2.a(),
                if (showDialog.value) "Cerrando..." else "Cerrar sesion",
                color = AppTheme.instance.danger,
                onClick = LogoutAction(scope, showDialog, context, navController, 13)
            )
            // Fixed text at the end of the scrolled column, drawn in the muted theme color.
            Text(
                "Parlo 1.8.0",
                Modifier.padding(20.dp),
                color = AppTheme.instance.textMuted,
                style = MaterialTheme.typography.o
            )
        }
    }

    /**
     * Hosts the main tabs: it collects summary counts and pending policies, starts one-time
     * loaders and snackbar watchers, and wires everything into a Scaffold.
     */
    @Composable
    fun MainTabsContent(navController: NavController) {
        // Saveable, so the chosen tab index survives recreation; 0 selects the first entry of
        // tabs.
        val selectedTab = rememberSaveable { mutableIntStateOf(0) }
        val snackbarHostState = remember { SnackbarHostState() }

        val resumen by SummarySync.summaryState.collectAsState()
        // All three counters default to 0 while the summary flow still holds null.
        val sessionBusy = resumen?.mensajesNoLeidos ?: 0
        val sessionStart = resumen?.pagosPreparadosPendientes ?: 0
        val scheduledPayments = resumen?.pagosProgramadosPendientes ?: 0

        val context = LocalContext.current
        val view = LocalView.current
        // Handed to MainTabsBody along with selectedTab, which lets the body keep saved state per
        // tab across tab switches.
        val saveableStateHolder = rememberSaveableStateHolder()
        // Starts at -1 and, unlike the saveable states, is lost on recreation;
        // notifyPreparedPayments receives it along with the current count.
        val lastPreparedPayments = remember { mutableIntStateOf(-1) }

        val status by SessionManager.politicasPendientes.collectAsState()
        val sessionSaving = rememberSaveable { mutableStateOf(false) }
        // Filled once by loadSessionError in the first effect; stays null until then.
        val sessionError = remember { mutableStateOf<ConfigApp?>(null) }
        val pendingDialog = rememberSaveable { mutableStateOf(false) }

        // Keyed on Unit, so the load runs once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            loadSessionError(context, sessionError)
        }
        // Registers this phone's signing key for the account (SuspendingLoader's variant 0; once
        // per user), which money operations sign with.
        LaunchedEffect(Unit) {
            // runCatching drops any exception so a failed registration does not cancel this effect
            // or reach the UI.
            runCatching { SuspendingLoader(0).invoke() }
        }

        // Read during composition, so the fourth tab can change variant on recomposition if the
        // flag changes.
        val financeEnabled = RemoteConfig.isFlagEnabled("fin.habilitado")
        val chatsTab = TabEntry("Chats", Icons.Outlined.ChatBubbleOutline, r7.b())
        val callsTab = TabEntry("Llamadas", Icons.Outlined.Call, t9_2.a())
        val statusTab = TabEntry("Estados", Icons.Outlined.AutoAwesome, m9_2.b())
        // The fourth tab is the wallet when finance is enabled, the accounts book otherwise
        val moneyTab = if (financeEnabled) {
            TabEntry("Billetera", Icons.Outlined.AccountBalanceWallet, Icons.Filled.AccountBalanceWallet)
        } else {
            TabEntry("Cuentas", Icons.AutoMirrored.Outlined.MenuBook, x7_2.a())
        }
        // List order fixes the index each tab is selected by: chats at 0, calls at 1, statuses at
        // 2, the money tab at 3 in either variant, and the account tab at 4.
        val tabs = listOf(chatsTab, callsTab, statusTab, moneyTab, TabEntry("Cuenta", Icons.Outlined.Person, kb.k_2.d()))

        // Runs for as long as this composable stays composed, feeding messages into the shared
        // snackbar host.
        LaunchedEffect(Unit) {
            watchSnackbarMessages(snackbarHostState, context)
        }
        // Keyed on the prepared-payments count, so the effect restarts each time that count
        // changes, e.g. going from 0 to 2 launches it again with 2.
        LaunchedEffect(sessionStart) {
            notifyPreparedPayments(sessionStart, snackbarHostState, navController, lastPreparedPayments)
        }
        // Called on every recomposition with a new dispatcher built with 21.
        MainTabsEffects(ActionDispatcher(navController, 21))

        // The bottom bar receives the unread, prepared and scheduled counts, while the body gets
        // the Scaffold padding so its content is laid out clear of the bar.
        Scaffold(
            bottomBar = {
                MainBottomBar(tabs, view, selectedTab, sessionBusy, financeEnabled, sessionStart, scheduledPayments)
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            containerColor = AppTheme.instance.background
        ) { padding ->
            MainTabsBody(
                padding,
                financeEnabled,
                scheduledPayments,
                navController,
                sessionSaving,
                pendingDialog,
                selectedTab,
                status,
                sessionError,
                saveableStateHolder
            )
        }
    }
}

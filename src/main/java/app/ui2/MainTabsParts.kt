package app.ui2

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.chat.AppState
import app.chat.ChatSettings
import app.chat.RemoteConfig
import app.support.parseVersionCode
import app.support2.apiCall
import app.ui3.ContactsRoute
import app.ui3.appColors
import com.galbelia.app.datos.ConfigApp
import com.galbelia.app.datos.Perfil
import nav.Blocked
import nav.PreparedPayments
import org.json.JSONObject

/** A tab of the main screen's bottom bar: its title, its icon and the icon it shows when selected. */
fun TabEntry(title: String, icon: ImageVector, activeIcon: ImageVector): Tab =
    Tab(title, n3.f_2(icon), n3.f_2(activeIcon))

/** The account card at the top of the settings tab: initial, name and the user's key or phone. */
@Composable
fun ProfileHeader(navController: NavController, perfil: Perfil?) {
    val colors = appColors()
    val name = perfil?.nombreCompleto.orEmpty()
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.size(56.dp).background(colors.accentSoft, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(name.take(1).uppercase(), color = colors.accent, style = MaterialTheme.typography.titleLarge)
        }
        Column(Modifier.padding(start = 14.dp)) {
            Text(name, color = colors.text, style = MaterialTheme.typography.titleMedium)
            val line = perfil?.torokey ?: perfil?.celularE164
            if (line != null) {
                Text(line, color = colors.textMuted, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * Tells the user when payments prepared elsewhere are waiting for them: each time [count] changes to
 * a positive number other than the one last seen, a snackbar says how many; its action opens
 * PreparedPayments. [lastSeen] keeps the count last handled.
 */
suspend fun notifyPreparedPayments(
    count: Int,
    snackbarHostState: SnackbarHostState,
    navController: NavController,
    lastSeen: MutableIntState,
) {
    if (count == lastSeen.intValue) return
    lastSeen.intValue = count
    if (count <= 0) return
    val message = if (count == 1) "Tiene 1 pago preparado por confirmar" else "Tiene $count pagos preparados por confirmar"
    if (snackbarHostState.showSnackbar(message, actionLabel = "Ver") == SnackbarResult.ActionPerformed) {
        navController.navigate(PreparedPayments)
    }
}

/**
 * The bottom bar of the main screen: the tabs, with the unread count on Chats and, when finance is
 * on, the prepared plus scheduled payments on the money tab (drawn by [TabRowContent]).
 */
@Composable
fun MainBottomBar(
    tabs: List<Tab>,
    view: View,
    selectedTab: MutableIntState,
    unread: Int,
    financeEnabled: Boolean,
    preparedPayments: Int,
    scheduledPayments: Int,
) {
    val composer = o2.r_2.wrap(androidx.compose.runtime.currentComposer)
    TabRowContent(tabs, view, o2.g1_2(selectedTab), unread, financeEnabled, preparedPayments, scheduledPayments)
        .invoke(composer, 0)
}

/** The account tab's two people items: kind 0 opens the contacts, 1 the blocked people. */
class PeopleNavAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.navigate(if (kind == 0) ContactsRoute else Blocked)
    }
}

/**
 * Loads the server's app configuration (Api.config). Its parameters become RemoteConfig's flags and
 * are kept under "parametros_servidor" for the next start (GalbeLiaApp reads them there). The
 * configuration goes into [update] when it offers a newer version than the installed one (the
 * package's versionName, both read by parseVersionCode), so the chats tab shows the update notice;
 * with no newer version, or when the call fails, [update] stays null.
 */
suspend fun loadSessionError(context: Context, update: MutableState<ConfigApp?>) {
    val config = runCatching { apiCall { it.config() } }.getOrNull() ?: return
    config.parametros?.let { parametros ->
        RemoteConfig.parameters.value = parametros
        ChatSettings.writeJson("parametros_servidor", JSONObject().put("v", parametros.toString()))
    }
    val installed = parseVersionCode(context.packageManager.getPackageInfo(context.packageName, 0).versionName) ?: return
    val offered = parseVersionCode(config.versionActualApp) ?: return
    if (offered > installed) update.value = config
}

/**
 * Shows the texts that the app publishes on AppState.events (a String event is a message for the
 * user) in the main tabs' snackbar host, one after another; other events are not messages.
 */
suspend fun watchSnackbarMessages(snackbarHostState: SnackbarHostState, context: Context) {
    AppState.events.collect { event ->
        if (event is String) snackbarHostState.showSnackbar(event)
    }
}

/**
 * The main tabs' one-time notice of what version 1.8.0 brings, Parlo Web: it shows while the stored
 * "novedades" (tc_preferencias) is not this version. "Probar Parlo Web" opens it through
 * [openWebSessions]; each choice marks the notice seen (ResetNewsFlag).
 */
@Composable
fun MainTabsEffects(openWebSessions: () -> Any?) {
    val context = LocalContext.current
    val showNews = remember {
        o2.y_2.y(context.getSharedPreferences("tc_preferencias", 0).getString("novedades", null) != "1.8.0")
    }
    if (!showNews.value) return
    AlertDialog(
        onDismissRequest = ResetNewsFlag(context, showNews, 0) as () -> Unit,
        title = { Text("Novedades de Parlo 1.8.0") },
        text = { Text("Parlo Web: sus chats en el computador con un código QR") },
        confirmButton = {
            TextButton(onClick = {
                ResetNewsFlag(context, showNews, 0).invoke()
                openWebSessions()
            }) { Text("Probar Parlo Web") }
        },
        dismissButton = {
            @Suppress("UNCHECKED_CAST")
            TextButton(onClick = ResetNewsFlag(context, showNews, 1) as () -> Unit) { Text("Ahora no") }
        },
    )
}

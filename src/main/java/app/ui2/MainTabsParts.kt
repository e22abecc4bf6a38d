package app.ui2

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui3.appColors
import com.galbelia.app.datos.Perfil
import nav.PreparedPayments

/** A tab of the main screen's bottom bar: its title, its icon and the icon it shows when selected. */
fun TabEntry(title: String, icon: ImageVector, activeIcon: ImageVector): Tab =
    Tab(title, n3.f_2(icon), n3.f_2(activeIcon))

/** The account card at the top of the settings tab: initial, name and the user's key or phone. */
@Composable
fun ProfileHeader(navController: NavController, perfil: Perfil?) {
    val colors = appColors()
    val name = perfil?.nombreVisible ?: perfil?.nombreCompleto.orEmpty()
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

package app.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.chat.AppState
import app.support2.CoroutineRunner
import app.ui3.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nav.Welcome

/**
 * The "Cerrar sesion" item: [closing] turns true while the logout runs (the label reads
 * "Cerrando..."), the server is told to end the session, the local session is cleared and Welcome
 * becomes the only route. [context] and [kind] are what the call site passes.
 */
class LogoutAction(
    private val scope: CoroutineScope,
    private val closing: MutableState<Boolean>,
    private val context: Context,
    private val navController: NavController,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        closing.value = true
        scope.launch {
            // The local session ends even when the server cannot be reached.
            runCatching { CoroutineRunner.execute { api -> api.salir() } }
            AppState.getSession().clear()
            SessionManager.cerrarSesion()
            closing.value = false
            (navController as w6.v_2).E(Welcome)
        }
    }
}

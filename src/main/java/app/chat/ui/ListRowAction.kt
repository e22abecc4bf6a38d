package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.llamadas.ui.joinCall
import app.llamadas.ui.startCallActivity
import app.ui3.Conversation
import app.ui3.NotebookAccount
import com.galbelia.app.datos.LlamadaHistorial
import com.galbelia.app.datos.PersonaCuaderno

/**
 * The list rows' taps, moved word for word out of app.ui.screens.ActionLambda's kinds 14, 15, 18
 * and 19 (app/ui/screens/ActionLambda.kt stays out of the build: its kind 22 is OkHttp's
 * Http2Connection.ReaderRunnable and reads the internal Http2Connection.close). Built as
 * `ListRowAction(kind, first, second)`, as ActionLambda is; ContactListItemLambda (14, 15) and
 * ChatListItems (18, 19) call it.
 */
class ListRowAction(
    private val __arity: Int,
    private val __first: Any?,
    private val __second: Any?,
) : () -> Unit {
    override operator fun invoke() {
        when (__arity) {
            14 -> {
                val persona = __first as PersonaCuaderno
                val otroUuid = persona.otroUuid
                if (otroUuid == null) return
                (__second as NavController).navigate(NotebookAccount(otroUuid))
            }
            15 -> {
                val navController = __first as NavController
                val chatUuid = __second as String
                navController.navigate(Conversation(chatUuid))
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val state = __second as MutableState<Any?>
                state.value = __first as LlamadaHistorial?
            }
            // 19
            else -> {
                val historial = __first as LlamadaHistorial
                val context = __second as Context
                if (historial.puedeUnirse == true) {
                    joinCall(context, historial)
                    return
                }
                val tipo = historial.tipo
                startCallActivity(context, historial, tipo ?: "audio")
            }
        }
    }
}

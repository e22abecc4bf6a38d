package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.llamadas.ui.joinCall
import app.llamadas.ui.startCallActivity
import app.ui3.Conversation
import app.ui3.NotebookAccount
import com.galbelia.app.datos.Dispositivo
import com.galbelia.app.datos.LlamadaHistorial
import com.galbelia.app.datos.Miembro
import com.galbelia.app.datos.PersonaCuaderno
import com.galbelia.app.datos.SesionWeb

/**
 * The list rows' taps, moved word for word out of app.ui.screens.ActionLambda's kinds 14, 15, 18
 * and 19, and LazyListItemContent's 12, 21 and 25 (the member, web session and phone picked
 * into their state) (app/ui/screens/ActionLambda.kt stays out of the build: its kind 22 is OkHttp's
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
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val state = __second as MutableState<Any?>
                state.value = __first as Miembro?
            }
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val state = __second as MutableState<Any?>
                state.value = __first as SesionWeb?
            }
            25 -> {
                @Suppress("UNCHECKED_CAST")
                val state = __second as MutableState<Any?>
                state.value = __first as Dispositivo?
            }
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

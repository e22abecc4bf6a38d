package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.UsuarioEncontrado
import kotlinx.coroutines.CoroutineScope

/**
 * A chat click, written from its calls (ChatLambda): kind 2 ("Escribir" on a found person) opens
 * the direct chat with that person as DirectChatAction does, the error going to the state handed
 * in; kind 8 ("Reenviar") forwards the message to the selected chats through the view model and
 * closes the sheet.
 */
class ChatAction private constructor(private val kind: Int, private val captures: Array<Any?>) : () -> Unit {

    constructor(
        found: UsuarioEncontrado,
        scope: CoroutineScope,
        navController: NavHostController,
        error: MutableState<*>,
        kind: Int,
    ) : this(kind, arrayOf(found, scope, navController, error))

    constructor(
        viewModel: ChatViewModel,
        mensaje: Mensaje,
        selected: SnapshotStateList<*>,
        onDismiss: () -> Unit,
        kind: Int,
    ) : this(kind, arrayOf(viewModel, mensaje, selected, onDismiss))

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val c = captures
        when (kind) {
            2 -> {
                val found = c[0] as UsuarioEncontrado
                val uuid = found.uuid ?: return
                DirectChatAction(uuid, c[2] as w6.v_2, c[1] as CoroutineScope, mutableStateOf(false), c[3] as MutableState<*>).invoke()
            }
            8 -> {
                (c[0] as ChatViewModel).reenviar(c[1] as Mensaje, (c[2] as List<*>).map { it as String })
                (c[3] as () -> Unit).invoke()
            }
            else -> throw IllegalStateException("ChatAction kind $kind is not known")
        }
    }
}

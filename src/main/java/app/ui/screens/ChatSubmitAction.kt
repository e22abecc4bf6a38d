package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import app.chat.ui.ChatViewModel
import app.support2.CoroutineRunner
import app.ui3.Conversation
import com.galbelia.app.datos.PreviaInvitacion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The send buttons of ChatLambda's bodies, written from their calls (ChatLambda names it
 * SubmitAction, a name that the wallet's lookup action already has in this package): kind 1
 * ("Unirme al grupo") joins the group of the invitation (Api.unirseInvitacion) with [joining] on
 * while it runs, then opens its chat, a failure going to the error state; kind 5 ("Enviar
 * encuesta") sends the poll (ChatViewModel.crearEncuesta with the options that are not blank) and
 * closes the sheet.
 */
class ChatSubmitAction private constructor(private val kind: Int, private val captures: Array<Any?>) : () -> Unit {

    constructor(
        scope: CoroutineScope,
        joining: MutableState<Boolean>,
        token: String,
        preview: PreviaInvitacion,
        navController: NavHostController,
        error: MutableState<String?>,
        kind: Int,
    ) : this(kind, arrayOf(scope, joining, token, preview, navController, error))

    constructor(
        viewModel: ChatViewModel,
        options: SnapshotStateList<String>,
        onDismiss: () -> Unit,
        question: MutableState<String>,
        multiple: MutableState<Boolean>,
        anonymous: MutableState<Boolean>,
        kind: Int,
    ) : this(kind, arrayOf(viewModel, options, onDismiss, question, multiple, anonymous))

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val c = captures
        when (kind) {
            1 -> {
                val scope = c[0] as CoroutineScope
                val joining = c[1] as MutableState<Boolean>
                val token = c[2] as String
                val preview = c[3] as PreviaInvitacion
                val navController = c[4] as w6.v_2
                val error = c[5] as MutableState<String?>
                joining.value = true
                scope.launch {
                    try {
                        val detalle = CoroutineRunner.run { unirseInvitacion(token) }
                        error.value = null
                        (detalle.chat?.chatUuid ?: preview.chatUuid)?.let { navController.C(Conversation(it)) }
                    } catch (e: Exception) {
                        error.value = CoroutineRunner.message(e)
                    } finally {
                        joining.value = false
                    }
                }
            }
            5 -> {
                val viewModel = c[0] as ChatViewModel
                val options = c[1] as SnapshotStateList<String>
                val question = c[3] as MutableState<String>
                val multiple = c[4] as MutableState<Boolean>
                val anonymous = c[5] as MutableState<Boolean>
                viewModel.crearEncuesta(question.value.trim(), options.filter { it.isNotBlank() }, multiple.value, anonymous.value)
                (c[2] as () -> Unit).invoke()
            }
            else -> throw IllegalStateException("ChatSubmitAction kind $kind is not known")
        }
    }
}

package app.actions

import androidx.compose.runtime.MutableState
import app.support2.apiCall
import app.support2.errorMessage
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.CuentaPersona
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.PagoPreparado
import kotlin.coroutines.Continuation

/**
 * Requests run with the Api, built as `AppTaskCoroutine(first, second, completion, variant)`; the
 * variant picks the request: 13 votes in a poll message, 15 adds members to a chat, 23 switches the
 * reminders of a ledger person on or off, 24 goes back on a confirmed ledger entry.
 */
class AppTaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val variant: Int,
) : suspend (Any?) -> Any? {

    /** The third capture of the coroutine-lambda form with three; null in the form with two. */
    private var third: Any? = null

    /**
     * The coroutine-lambda form that callers launch on a scope, `AppTaskCoroutine(first, second,
     * third, completion, variant)`: the variant's captures in order, the continuation (not kept) and
     * the variant.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, variant: Int) : this(first, second, completion, variant) {
        this.third = third
    }

    /**
     * Launched variants get the coroutine's scope, requests the Api: 6 cancels the prepared payment
     * [first] (launched from ChatActionLambda kind 0 once the user confirmed it), writes a failure
     * into the error state [second] and closes the confirmation [third] either way; the others are
     * the requests below.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(arg: Any?): Any? = when (variant) {
        6 -> {
            val error = second as MutableState<String?>
            try {
                // The caller checks no uuid: a payment without one is sent as "".
                apiCall { it.cancelarPagoPreparado((first as PagoPreparado).uuid.orEmpty()) }
            } catch (e: Exception) {
                if (e is kotlin.coroutines.cancellation.CancellationException) throw e
                error.value = errorMessage(e)
            } finally {
                (third as MutableState<Boolean>).value = false
            }
            Unit
        }
        // 17 shares the message [second]'s attachment from the context [first] (SendMessageAction
        // kind 0); a failure's message goes into the toast state [third].
        17 -> {
            try {
                app.chat.ui.shareMedia(first as android.content.Context, second as Mensaje)
            } catch (e: Exception) {
                if (e is kotlin.coroutines.cancellation.CancellationException) throw e
                (third as MutableState<String?>).value = e.message ?: "No se pudo compartir"
            }
            Unit
        }
        else -> invoke(arg as Api)
    }

    suspend fun invoke(api: Api): Any? =
        when (variant) {
            // The poll message and the chosen option indexes; the server answers with the updated
            // message.
            13 -> api.votar((first as Mensaje).uuid!!, mapOf("opciones" to second))
            // The chat uuid and the users to add; the answer tells how many were added.
            15 -> api.agregarMiembros(first as String, mapOf("miembros" to second))
            // The group chat's uuid and its uploaded photo (setGroupPhoto); the answer is the chat.
            16 -> api.actualizarGrupo(first as String, mapOf("foto_uuid" to (second as com.galbelia.app.datos.ArchivoSubido).uuid))
            // The person's uuid and their account: a silenced person is unsilenced and the other
            // way round (null counts as not silenced).
            23 -> api.silenciarCuaderno(first as String, mapOf("silenciar" to ((second as CuentaPersona).silenciado != true)))
            // The ledger entry and the reason the user gives for going back on it (NoteLoadCoroutine
            // mode 0).
            24 -> api.retractarAnotacion((first as com.galbelia.app.datos.Anotacion).uuid!!, mapOf("motivo" to second))
            else -> throw IllegalArgumentException("AppTaskCoroutine: no request $variant")
        }
}

package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.chat.AppHelpers
import app.support2.apiCall
import app.support2.errorMessage
import app.ui3.Conversation
import app.ui3.ModalState
import com.galbelia.app.datos.ChatDetalle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/*
 * Pieces that ActionLambda2 calls and that exist nowhere in a compiling form, written from its calls.
 */

/**
 * The camera capture for the photo named [name] (ChatActionDispatcher's case 11, whose file stays
 * out): a capture file and its uri are made, ([name], file) goes into [pending] so the capture's
 * result can be matched to it, and [launcher] (a TakePicture launcher) writes the photo to the uri.
 */
class CameraCapture(
    private val context: Context,
    private val name: String,
    private val launcher: h.i_2,
    private val pending: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val (uri, file) = AppHelpers.camera_fileUri(context, "jpg")
        (pending as MutableState<Any?>).value = Pair(name, file)
        launcher.launch(uri)
    }
}

/**
 * Screen tasks with six captures, in the coroutine-lambda form ActionLambda2 builds
 * (`CoroutineTasks(a, b, c, d, e, f, completion, kind)`, the continuation not kept); the busy
 * flag [f] was raised by the caller and comes down however the task ends:
 * - 4: creates a group named by the text in [b] with the contacts [a] (their uuids) and the
 *   description in [c], then opens its conversation with the NavController [e]; a failure's text
 *   goes into [d].
 * - 17: the reauthentication that [a] (a ModalState) asks for: the password in [b] (and a second
 *   factor's code in [c], when asked) go to auth/reauthenticate; when accepted the modal's decision
 *   is completed with true; when a code is still wanted [e] is set true; a failure's text goes into [d].
 * - 18: sets the new password [c] with its confirmation [d] (the caller checked that they match),
 *   then runs [a] and [b] (close and done); a failure's text goes into [e].
 */
class SixCaptureTasks(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val e: Any?,
    private val f: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val busy = f as MutableState<Any?>
        val error = (when (kind) { 18 -> e; else -> d }) as MutableState<Any?>
        try {
            when (kind) {
                4 -> {
                    val detalle: ChatDetalle = apiCall {
                        crearGrupo(mapOf(
                            "titulo" to ((b as MutableState<*>).value as String).trim(),
                            "descripcion" to ((c as MutableState<*>).value as? String)?.ifBlank { null },
                            "miembros" to (a as List<*>).toList(),
                        ))
                    }
                    val chat = detalle.chat?.chatUuid
                    if (chat != null) (e as NavController).navigate(Conversation(chat = chat))
                }
                17 -> {
                    val modal = a as ModalState
                    val code = ((c as? MutableState<*>)?.value as? String)?.trim()?.ifBlank { null }
                    val r = apiCall { reautenticar(mapOf("clave" to (b as MutableState<*>).value, "codigo_2fa" to code)) }
                    if (r.ok == true) {
                        modal.visibleState.complete(true)
                    } else if (r.requiere2fa == true) {
                        (e as MutableState<Any?>).value = true
                    }
                }
                18 -> {
                    apiCall { cambiarClave(mapOf("clave" to (c as MutableState<*>).value, "clave_confirmation" to (d as MutableState<*>).value)) }
                    (a as Function0<*>)()
                    (b as Function0<*>)()
                }
                else -> throw IllegalArgumentException("SixCaptureTasks: no task $kind")
            }
        } catch (x: CancellationException) {
            throw x
        } catch (x: Exception) {
            error.value = errorMessage(x)
        } finally {
            busy.value = false
        }
    }
}

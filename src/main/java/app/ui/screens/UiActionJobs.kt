package app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.support2.apiCall
import app.support2.errorMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/*
 * The coroutines UiActionHandler launches, written from its calls (the continuation is not kept).
 */

/**
 * Kind 1 (UiActionHandler kind 0, the identity check's data form): sends the fields to kyc/data
 * ([nombres], [apellidos], [fechaNacimiento], [tipoDocumento], [numero], [fechaExpedicion], in the
 * order kind 4 of the same handler prefills them; blank optional dates go as null) and puts the
 * documents the server keeps into [documents]; a failure's text goes to [error]; [loading], raised
 * by the caller, is lowered at the end either way.
 */
@Suppress("UNCHECKED_CAST")
class ListStateCoroutine(
    private val documents: MutableList<*>,
    private val nombres: MutableState<*>,
    private val apellidos: MutableState<*>,
    private val fechaNacimiento: MutableState<*>,
    private val tipoDocumento: MutableState<*>,
    private val numero: MutableState<*>,
    private val fechaExpedicion: MutableState<*>,
    private val error: MutableState<*>,
    private val loading: MutableState<*>,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fun text(state: MutableState<*>) = (state.value as String?)?.trim()
        try {
            val respuesta = apiCall {
                datosKyc(
                    mapOf(
                        "tipo_documento" to tipoDocumento.value,
                        "numero" to text(numero),
                        "nombres" to text(nombres),
                        "apellidos" to text(apellidos),
                        "fecha_nacimiento" to text(fechaNacimiento),
                        "fecha_expedicion" to text(fechaExpedicion)?.ifBlank { null },
                    ),
                )
            }
            val list = documents as MutableList<Any?>
            list.clear()
            list.addAll(respuesta.documentos.orEmpty())
            (error as MutableState<Any?>).value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            (error as MutableState<Any?>).value = errorMessage(e)
        } finally {
            (loading as MutableState<Any?>).value = false
        }
    }
}

/**
 * UiActionHandler kind 6, the help center's new ticket once its payment reference checked out
 * ([reference], a uuid, or null when none was typed): the attachment ([attachment], a Uri) is
 * uploaded (purpose "soporte"), then support/tickets gets the category, subject and details; on
 * success the form leaves ([navController] pops it), as SubmitTicketAction does. A failure's text
 * goes to [error]; [sending], raised by the caller, is lowered at the end either way.
 */
@Suppress("UNCHECKED_CAST")
class ChatActionsCoroutine(
    private val navController: NavController,
    private val attachment: MutableState<*>,
    private val context: Context,
    private val reference: String?,
    private val category: MutableState<*>,
    private val subject: MutableState<*>,
    private val details: MutableState<*>,
    private val error: MutableState<*>,
    private val sending: MutableState<*>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fileTicket(context, attachment.value as Uri?, category.value, subject.value as String, details.value as String, reference)
            navController.popBackStack()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            (error as MutableState<Any?>).value = errorMessage(e)
        } finally {
            (sending as MutableState<Any?>).value = false
        }
    }
}

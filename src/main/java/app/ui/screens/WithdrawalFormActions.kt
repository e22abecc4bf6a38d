package app.ui.screens

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.chat.AppHelpers
import app.chat.AppState
import app.chat.ChatRefreshEvent
import app.support2.apiCall
import app.support2.errorMessage
import app.ui3.formatAmount
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.DireccionRetiro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/*
 * Pieces of the withdrawal form and of the help center's new-ticket form as
 * app.help.WithdrawalContentLambda calls them, written from those calls; the withdrawal ones do what
 * TransferScreensParts' WithdrawForm does with the same holders.
 */

/** An amount field's onValueChange: the typed text goes into [state]. */
class ValueSetter(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

/** A saved address's radio button: picks [direccion] into [selected] when it is [enabled]. */
class SelectAddressAction(
    @JvmField val enabled: Boolean,
    @JvmField val direccion: DireccionRetiro,
    @JvmField val selected: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (enabled) selected.value = direccion
    }
}

/**
 * The new-address form's onSaved: closes it ([adding] false), says so in [message] and reloads the
 * addresses, withdrawals and withdrawable assets ([loadWithdrawableNetworks]).
 */
class SaveAddressAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val adding: MutableState<Any?>,
    @JvmField val message: MutableState<Any?>,
    @JvmField val addresses: MutableState<Any?>,
    @JvmField val withdrawals: MutableState<Any?>,
    @JvmField val withdrawableAssets: MutableState<Any?>,
    @JvmField val error: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(saved: Any?) {
        adding.value = false
        message.value = "Direccion guardada."
        scope.launch { WithdrawalActions.refresh(addresses, withdrawals, withdrawableAssets, error) }
    }
}

/**
 * "Confirmar y firmar retiro": the quote's challenge (finance/quotes/{uuid}/challenge) signed with the
 * device key, then wallet/withdrawals under [requestId]; on success [message] tells it, the quote and
 * the amount are cleared and the lists reloaded. [loading] is on while it runs, [error] takes a failure.
 */
class ConfirmSignWithdrawalAction(
    @JvmField val context: Context,
    @JvmField val quote: Cotizacion,
    @JvmField val scope: CoroutineScope,
    @JvmField val loading: MutableState<Any?>,
    @JvmField val error: MutableState<Any?>,
    @JvmField val requestId: MutableState<Any?>,
    @JvmField val message: MutableState<Any?>,
    @JvmField val quoteState: MutableState<Any?>,
    @JvmField val amount: MutableState<Any?>,
    @JvmField val addresses: MutableState<Any?>,
    @JvmField val withdrawals: MutableState<Any?>,
    @JvmField val withdrawableAssets: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        var current: Context? = context
        while (current != null && current !is MainActivity) current = (current as? ContextWrapper)?.baseContext
        val activity = current as MainActivity? ?: return
        val quoteUuid = quote.cotizacionUuid ?: return
        loading.value = true
        error.value = null
        scope.launch {
            try {
                val reto = apiCall { retoCotizacion(quoteUuid) }
                val firma = AppHelpers.keys.signAuthorization(
                    activity, reto, "Confirmar retiro",
                    formatAmount(quote.totalDebito, quote.activo) + " a una billetera externa",
                )
                val nuevo = apiCall { retirar(firma.toParams(quoteUuid, requestId.value as String)) }
                message.value = "Retiro solicitado (${nuevo.estado ?: "en proceso"}). Le avisaremos cuando se envie."
                quoteState.value = null
                amount.value = ""
                AppState.events.tryEmit(ChatRefreshEvent)
                WithdrawalActions.refresh(addresses, withdrawals, withdrawableAssets, error)
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                loading.value = false
            }
        }
    }
}

/**
 * "Enviar" of the help center's new-ticket form: the attachment ([attachment], a Uri) is uploaded
 * (purpose "soporte"), then support/tickets gets the category, subject, details and the payment
 * reference; on success the form leaves ([navigator] pops it). [sending] is on while it runs,
 * [error] takes a failure.
 */
class SubmitTicketAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val reference: MutableState<Any?>,
    @JvmField val error: MutableState<Any?>,
    @JvmField val sending: MutableState<Any?>,
    @JvmField val navigator: NavController,
    @JvmField val attachment: MutableState<Any?>,
    @JvmField val context: Context,
    @JvmField val category: MutableState<Any?>,
    @JvmField val subject: MutableState<Any?>,
    @JvmField val details: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        sending.value = true
        error.value = null
        scope.launch {
            try {
                fileTicket(context, attachment.value as Uri?, category.value, subject.value as String, details.value as String,
                    (reference.value as String?)?.trim()?.ifEmpty { null })
                navigator.popBackStack()
            } catch (e: Exception) {
                error.value = errorMessage(e)
            } finally {
                sending.value = false
            }
        }
    }
}

/** A withdrawal's state as the form shows it: [statusLabel] and [statusColor] (raw ARGB long, as ba_2.b takes it). */
object WithdrawalStatusStyle {
    @JvmStatic
    fun statusLabel(estado: String?): String = app.ui.screens.statusLabel(estado)

    @JvmStatic
    fun statusColor(estado: String?): Long = app.ui.screens.statusColor(estado).value.toLong()
}

/**
 * The transfer screens' pieces that the withdrawal form calls in the decompiler's form (its
 * `TransferScreens.` calls, whose facade Kotlin cannot name): the quote's summary card, the
 * new-address form and two TextButton labels.
 */
object WithdrawalFormParts {
    private fun emit(composer: Composer, content: @Composable () -> Unit) {
        // A composable lambda is, on the JVM, a function of (Composer, changed bits).
        @Suppress("UNCHECKED_CAST")
        (content as Any as Function2<Composer, Int, Any?>).invoke(composer, 0)
    }

    @JvmStatic
    fun QuoteSummary(quote: Cotizacion, composer: Composer, changed: Int) = emit(composer) { renderQuote(quote) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun NewAddressForm(options: List<*>, onClose: () -> Unit, onSave: (Any?) -> Unit, composer: Composer, changed: Int) =
        emit(composer) { renderWithdrawAddressForm(options as List<ActivoRed>, onClose, onSave) }

    private val cancelContent: @Composable RowScope.() -> Unit = { Text("Cancelar") }
    private val addAddressContent: @Composable RowScope.() -> Unit = { Text("Agregar direccion") }

    /** A withdrawal's cancel button label. */
    @JvmField
    val cancelLabel = w2.c_2(-1648229301, cancelContent, false)

    /** The "add an address" button label. */
    @JvmField
    val addAddressLabel = w2.c_2(-1648229302, addAddressContent, false)
}

/**
 * Files a support ticket: the attachment (a Uri, if any) uploaded first with purpose "soporte",
 * then support/tickets with the category, the trimmed subject and details, the payment reference.
 */
internal suspend fun fileTicket(context: Context, attachment: Uri?, category: Any?, subject: String, details: String, reference: String?) {
    val bytes = attachment?.let { uri -> context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }
    apiCall {
        val archivoUuid = bytes?.let {
            val parte = MultipartBody.Part.createFormData("archivo", "adjunto", it.toRequestBody("application/octet-stream".toMediaType()))
            subirArchivo(parte, "soporte".toRequestBody("text/plain".toMediaType())).uuid
        }
        crearTicket(
            mapOf(
                "categoria" to category,
                "asunto" to subject.trim(),
                "descripcion" to details.trim(),
                "referencia" to reference,
                "archivo_uuid" to archivoUuid,
            ),
        )
    }
}

package app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.agreement.ui.evidenciaDisputaCall
import app.chat.AppHelpers
import app.support2.apiCall
import app.support2.errorMessage
import com.galbelia.app.datos.UsuarioEncontrado
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/*
 * The pieces DebtFormLambda calls that exist nowhere else, written from its calls: its setters,
 * the two submits (mode 0 the payment request, mode 2 the dispute's evidence), the attach button
 * and the decompiled forms of the user search and the option chips.
 */

/** A composable body run with the decompiled caller's composer. */
private fun emit(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Any as Function2<Composer, Int, Any?>).invoke(composer, 0)
}

/** A field's setter: [state] takes the new value (the user found, the option, the amount, the message). */
class StateSetterLambda(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}

/** DebtFormLambda's user search and option chips, in the decompiled (composer, changed, defaults) form. */
object DebtFormParts {
    /** WalletScreens' [RecipientPicker]; mask bit 1 leaves [enabled] at its default (true). */
    @JvmStatic
    fun userSearch(initial: String?, enabled: Boolean, onSelected: (UsuarioEncontrado?) -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val isEnabled = if (defaults and 2 != 0) true else enabled
        emit(composer) { RecipientPicker(initial, isEnabled, onSelected) }
    }

    /** WalletScreens' [FilterChips] over [options] (the assets). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun optionSelector(options: List<*>, selected: String?, onSelect: (String) -> Unit, composer: Composer, changed: Int) =
        emit(composer) { FilterChips(options.map { it.toString() }, selected, onSelect) }
}

/** Opens the file picker of [launcher] (any type: "*&#47;*") to attach evidence. */
class LaunchLambda(private val launcher: h.i_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        launcher.g("*/*")
    }
}

/** The attach button's content: "Adjuntar archivo", with the count of [attachments] once there are some. */
class AttachButtonContent(private val attachments: List<*>, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    private val content: @Composable RowScope.() -> Unit = {
        Text(if (attachments.isEmpty()) "Adjuntar archivo" else "Adjuntar archivo (" + attachments.size + ")")
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (content as (RowScope, Composer, Int) -> Unit).invoke(scope as RowScope, composer as Composer, changed as Int)
        return Unit
    }
}

/**
 * DebtFormLambda's submit buttons.
 * - Mode 0 ("Pedir"): a payment request (solicitarPago) to the user found, in the chosen asset,
 *   for the amount (a decimal comma read as a point) with the optional message; then
 *   [onSubmitted] and [onDismiss].
 * - Mode 2 ("Enviar pruebas"): each attachment is uploaded (AppHelpers.prepareAttachment) and the
 *   dispute [caseId] takes the description and the files (evidenciaDisputa); the dispute's detail
 *   goes to [resultState], the attachments and the description are cleared and [openState] turns
 *   false.
 * A failure's message goes to [errorState]; [loadingState] is true while it runs.
 */
@Suppress("UNCHECKED_CAST")
class SubmitLambda private constructor(
    private val mode: Int,
    private val scope: ug.w_2,
    private val loadingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val first: MutableState<*>,
    private val second: MutableState<*>,
    private val third: MutableState<*>,
    private val fourth: MutableState<*>?,
    private val onSubmitted: (() -> Unit)?,
    private val onDismiss: (() -> Unit)?,
    private val attachments: MutableList<*>?,
    private val context: Context?,
    private val caseId: String?,
) : () -> Unit {
    constructor(
        scope: ug.w_2, amountState: MutableState<*>, errorState: MutableState<*>, loadingState: MutableState<*>,
        onSubmitted: () -> Unit, onDismiss: () -> Unit, userState: MutableState<*>, optionState: MutableState<*>,
        messageState: MutableState<*>,
    ) : this(0, scope, loadingState, errorState, userState, optionState, amountState, messageState, onSubmitted, onDismiss, null, null, null)

    constructor(
        attachments: y2.p_2<*>, descriptionState: MutableState<*>, resultState: MutableState<*>, context: Context,
        caseId: String?, scope: ug.w_2, loadingState: MutableState<*>, errorState: MutableState<*>, openState: MutableState<*>,
    ) : this(2, scope, loadingState, errorState, descriptionState, resultState, openState, null, null, null, attachments as MutableList<*>, context, caseId)

    override fun invoke() {
        (loadingState as MutableState<Any?>).value = true
        (errorState as MutableState<Any?>).value = null
        scope.launch {
            try {
                if (mode == 0) request() else evidence()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorState.value = errorMessage(e)
            } finally {
                loadingState.value = false
            }
        }
    }

    private suspend fun request() {
        val user = first.value as UsuarioEncontrado?
        val message = (fourth!!.value as String?)?.trim()
        apiCall {
            it.solicitarPago(
                mapOf(
                    "pagador_uuid" to user?.uuid,
                    "activo" to second.value as String?,
                    "monto" to (third.value as String).trim().replace(',', '.'),
                    "mensaje" to message?.takeIf { m -> m.isNotBlank() },
                )
            )
        }
        onSubmitted!!()
        onDismiss!!()
    }

    private suspend fun evidence() {
        val files = attachments!!.toList().map { uri -> AppHelpers.files.prepareAttachment(context!!, uri as Uri, "disputa").uuid }
        val detail = apiCall { evidenciaDisputaCall(it, caseId!!, (first.value as String).trim(), files) }
        (second as MutableState<Any?>).value = detail
        attachments.clear()
        (first as MutableState<Any?>).value = ""
        (third as MutableState<Any?>).value = false
    }
}

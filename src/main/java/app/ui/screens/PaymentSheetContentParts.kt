package app.ui.screens

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.actions2.confirmPayment
import app.coroutines.CotizacionTask
import app.support2.CoroutineRunner
import app.support2.errorMessage
import app.ui3.SendRequest
import com.galbelia.app.MainActivity
import com.galbelia.app.datos.Cotizacion
import com.galbelia.app.datos.UsuarioEncontrado
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/*
 * The pieces PaymentSheetContent calls that exist nowhere else, written from its calls: its
 * setters, the quote request and the confirm action, and the decompiled (composer, changed)
 * forms of WalletScreens' RecipientPicker and FilterChips and of TransferScreens' renderQuote.
 */

/** A composable body run with the decompiled caller's composer. */
private fun emit(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Any as Function2<Composer, Int, Any?>).invoke(composer, 0)
}

/** WalletScreens' [RecipientPicker] as the decompiled callers call it: bit 2 of [defaults] leaves [enabled] at its default, true. */
@Suppress("UNUSED_PARAMETER")
fun RecipientPicker(initial: String?, enabled: Boolean, onSelected: (UsuarioEncontrado?) -> Unit, composer: Composer, changed: Int, defaults: Int) =
    emit(composer) { RecipientPicker(initial, enabled || defaults and 2 != 0, onSelected) }

/** WalletScreens' [FilterChips] (the asset chips) as the decompiled sheet calls it. */
@Suppress("UNUSED_PARAMETER")
fun FilterChips(options: List<String>, selected: String?, onSelect: (String) -> Unit, composer: Composer, changed: Int) =
    emit(composer) { FilterChips(options, selected, onSelect) }

/** TransferScreens' [renderQuote] (the quote's details) as the decompiled sheet calls it. */
@Suppress("UNUSED_PARAMETER")
fun FlowActions.renderQuote(cotizacion: Cotizacion, composer: Composer, changed: Int) =
    emit(composer) { renderQuote(cotizacion) }

/** The recipient fixed by the request that opened the form (a link's or a scheduled payment's). */
val SendRequest.fixedRecipient: String? get() = destinatarioTorokey

/** A field's setter: [state] takes the new value (the user found, the amount text, the note, the protected switch). */
class StateValueSetter(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}

/** The asset chips' setter: [state] takes the chosen asset while the form is [editable]. */
class AssetSelector(private val state: MutableState<*>, private val editable: Boolean) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(asset: String) {
        if (editable) (state as MutableState<Any?>).value = asset
    }
}

/** A preset amount ("5", "10" ...): the amount text takes it. */
class PresetAmountSetter(private val amount: String, private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = amount
    }
}

/**
 * "Continuar" and "Volver a cotizar": asks the server for a quote (CotizacionTask: the found user,
 * the asset, the amount text with a decimal comma read as a point, the note, the protected switch
 * and [referencia], the payment request it pays). The quote goes to [cotizacionState], which turns
 * the sheet into its review; the server's refusal goes to [errorState]. [loadingState] is true
 * while it runs.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class QuoteRequestAction(
    private val contacto: String?,
    private val controlador: SendRequest,
    private val scope: ug.w_2,
    private val pagoPreparadoState: MutableState<*>,
    private val usuarioState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val programadoState: MutableState<*>,
    private val montoTextState: MutableState<*>,
    private val loadingState: MutableState<*>,
    private val referencia: String?,
    private val protegidoState: MutableState<*>,
    private val activoState: MutableState<*>,
    private val notaState: MutableState<*>,
    private val cotizacionState: MutableState<*>,
    private val pendienteState: MutableState<*>,
) : () -> Unit {
    /** The re-quote's order of the same arguments. */
    constructor(
        cotizacionState: MutableState<*>, contacto: String?, controlador: SendRequest, scope: ug.w_2,
        pagoPreparadoState: MutableState<*>, usuarioState: MutableState<*>, errorState: MutableState<*>,
        programadoState: MutableState<*>, montoTextState: MutableState<*>, loadingState: MutableState<*>,
        referencia: String?, protegidoState: MutableState<*>, activoState: MutableState<*>,
        notaState: MutableState<*>, pendienteState: MutableState<*>,
    ) : this(
        contacto, controlador, scope, pagoPreparadoState, usuarioState, errorState, programadoState, montoTextState,
        loadingState, referencia, protegidoState, activoState, notaState, cotizacionState, pendienteState,
    )

    override fun invoke() {
        val amount = (montoTextState.value as String?)?.trim()?.replace(',', '.')
        (loadingState as MutableState<Any?>).value = true
        (errorState as MutableState<Any?>).value = null
        scope.launch {
            try {
                val quote = CoroutineRunner.run(CotizacionTask(amount, referencia, protegidoState, usuarioState, activoState, notaState))
                (cotizacionState as MutableState<Any?>).value = quote
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errorState.value = errorMessage(e)
            } finally {
                loadingState.value = false
            }
        }
    }
}

/**
 * "Confirmar y firmar": signs the quote with the device key and executes it, as
 * app.actions2.confirmPayment does (MainActivity from [context]; its prepared payment and
 * scheduled payment are closed with the operation). The result (the quote and the operation's
 * uuid) goes to [resultState]; a failure to [errorState]; [loadingState] is true while it runs.
 */
@Suppress("UNCHECKED_CAST")
class ConfirmSignAction(
    private val cotizacion: Cotizacion,
    private val context: Context,
    private val scope: ug.w_2,
    private val loadingState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val resultState: MutableState<*>,
    private val pagoPreparadoState: MutableState<*>,
    private val cotizacionState: MutableState<*>,
    private val programadoState: MutableState<*>,
    private val operacionState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        val activity = mainActivity(context) ?: return
        val uuid = cotizacion.cotizacionUuid ?: return
        (loadingState as MutableState<Any?>).value = true
        (errorState as MutableState<Any?>).value = null
        scope.launch {
            confirmPayment(
                scope, cotizacion, activity, uuid,
                cotizacionState as MutableState<Cotizacion?>,
                pagoPreparadoState as MutableState<com.galbelia.app.datos.PagoPreparado?>,
                errorState,
                operacionState as MutableState<com.galbelia.app.datos.OperacionDetalle?>,
                programadoState as MutableState<com.galbelia.app.datos.Programado?>,
                resultState as MutableState<Pair<Cotizacion, String?>?>,
                loadingState as MutableState<Boolean?>,
            )
        }
    }

    private fun mainActivity(context: Context): MainActivity? {
        var c: Context? = context
        while (c != null) {
            if (c is MainActivity) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }
}

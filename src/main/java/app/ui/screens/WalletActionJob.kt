package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.support2.CoroutineRunner
import app.support2.errorMessage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The jobs ClickHandler launches, in the coroutine-lambda form it builds (the continuation is not
 * kept), written from its calls:
 * - kind 0, `WalletActionJob(nav, amount, recipient, asset, note, protected, frequency, date, error,
 *   sending, null, 0)`: a new scheduled payment of the normalized [amount] (ScheduledTransferLambda's
 *   kind 0, crearProgramado, with the form's states in its order, as PaymentScreens.showScheduleForm
 *   sends it); on success the form leaves (nav pops it), a failure's text goes to error;
 * - kind 2, `WalletActionJob(nav, list, six fields, error, sending, null, 2)`: the identity data form
 *   that UiActionHandler's kind 0 also sends (ListStateCoroutine: kyc/data, the kept documents into
 *   the list); on success the form leaves.
 * Either way sending, raised by the caller, is lowered at the end.
 */
@Suppress("UNCHECKED_CAST")
class WalletActionJob private constructor(private val job: suspend (CoroutineScope) -> Unit) : suspend (CoroutineScope) -> Unit {
    constructor(
        nav: NavController, amount: String, recipient: MutableState<*>, asset: MutableState<*>, note: MutableState<*>,
        protectedFlag: MutableState<*>, frequency: MutableState<*>, date: MutableState<*>, error: MutableState<*>,
        sending: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?, kind: Int,
    ) : this({
        try {
            CoroutineRunner.execute(
                ScheduledTransferLambda(
                    amount, recipient as MutableState<Any>, asset as MutableState<Any>, note as MutableState<Any>,
                    protectedFlag as MutableState<Any>, frequency as MutableState<Any>, date as MutableState<Any>, 0,
                ),
            )
            nav.popBackStack()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            (error as MutableState<Any?>).value = errorMessage(e)
        } finally {
            (sending as MutableState<Any?>).value = false
        }
    })

    constructor(
        nav: NavController, list: MutableList<*>, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>,
        fourth: MutableState<*>, fifth: MutableState<*>, sixth: MutableState<*>, error: MutableState<*>,
        sending: MutableState<*>, completion: kotlin.coroutines.Continuation<*>?, kind: Int,
    ) : this({ scope ->
        ListStateCoroutine(list, first, second, third, fourth, fifth, sixth, error, sending, null, 1).invoke(scope)
        if (error.value == null) nav.popBackStack()
    })

    override suspend fun invoke(scope: CoroutineScope) = job(scope)
}

package app.coroutines

import androidx.compose.runtime.MutableState
import app.support2.apiCall
import app.support2.errorMessage
import com.galbelia.app.datos.ActivoRed
import com.galbelia.app.datos.DepositoNuevo
import java.math.BigDecimal
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that FormSubmitter's case 0 launches once the amount is a positive number, built as
 * `AssetAmountTask(asset, amount, result, error, loading, completion, kind)`. Kind 2 asks the
 * server for the data of a deposit of [amount] in the selected asset and network (wallet/deposits,
 * as the deposit form sends it): the new deposit goes to [result], a failure to [error], and
 * [loading] is cleared either way. The continuation is not kept. Written from its call.
 */
class AssetAmountTask(
    private val asset: ActivoRed,
    private val amount: BigDecimal,
    private val result: MutableState<*>,
    private val error: MutableState<*>,
    private val loading: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> try {
                (result as MutableState<DepositoNuevo?>).value = apiCall {
                    depositar(mapOf("activo" to asset.activo, "red" to asset.red, "monto" to amount.toPlainString()))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                (error as MutableState<String?>).value = errorMessage(e)
            } finally {
                (loading as MutableState<Boolean>).value = false
            }
            else -> throw IllegalArgumentException("AssetAmountTask: no kind $kind")
        }
    }
}

package app.ui.screens

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.CodigoAplicado
import kotlin.coroutines.Continuation

/**
 * The request RedeemCode's redeemCode runs, `RedeemInviteCode(codeState, completion, kind)`: the
 * code typed in [code], sent by [ApiCallCoroutine]'s kind (10 redeems it, aplicarCodigo); the
 * continuation is not kept. Written from its call.
 */
class RedeemInviteCode(
    private val code: MutableState<String>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Api) -> CodigoAplicado {
    override suspend fun invoke(api: Api): CodigoAplicado = ApiCallCoroutine(code, kind).invoke(api) as CodigoAplicado
}

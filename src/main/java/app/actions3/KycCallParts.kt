package app.actions3

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.KycRespuesta
import kotlin.coroutines.Continuation

/**
 * The identity check's request that DepositToAgreementJob's KYC job runs through CoroutineRunner,
 * in the coroutine-lambda form it builds (`KycCalls(value, first, second, third, fourth, null,
 * kind)`), the continuation not kept. Written from that call (UiActionHandler starts it as the
 * "declarar" step): kind 8 sends the declarations (POST kyc/declarations) of the file [value]
 * (expediente_uuid) with the four answers the form holds, the first being whether the person is
 * politically exposed (es_pep, the one the server keeps); the server gives the KYC state back.
 */
class KycCalls(
    private val value: String,
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val third: MutableState<Any?>,
    private val fourth: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Api) -> KycRespuesta {
    override suspend fun invoke(api: Api): KycRespuesta = when (kind) {
        8 -> api.declararKyc(
            mapOf(
                "expediente_uuid" to value,
                "es_pep" to first.value,
                "origen_fondos" to second.value,
                "ocupacion" to third.value,
                "acepta_declaracion" to fourth.value,
            )
        )
        else -> throw IllegalArgumentException("KycCalls: no request $kind")
    }
}

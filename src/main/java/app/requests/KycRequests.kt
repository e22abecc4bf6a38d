package app.requests

import com.galbelia.app.datos.Api
import com.galbelia.app.datos.KycRespuesta
import kotlin.coroutines.Continuation

/**
 * The KYC request that KycVideoUploadJob's restart job runs through CoroutineRunner, in the
 * coroutine-lambda form it builds (`RequestTask(kind, expediente, null)`), the continuation not
 * kept: kind 12 restarts the identity file [expediente] (POST kyc/restart, expediente_uuid); the
 * server gives the KYC state back. Written from that call.
 */
class RequestTask(
    private val kind: Int,
    private val expediente: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Api) -> KycRespuesta {
    override suspend fun invoke(api: Api): KycRespuesta = when (kind) {
        12 -> api.reiniciarKyc(mapOf("expediente_uuid" to expediente))
        else -> throw IllegalArgumentException("RequestTask: no request $kind")
    }
}

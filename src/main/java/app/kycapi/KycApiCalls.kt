package app.kycapi

import com.galbelia.app.datos.Api

/**
 * The KYC calls on an identity file [expediente], by their number (ChatDetailLoader4's variants):
 * 9 sends it to assisted review, 10 starts its proof-of-life session, 11 submits it. Written from
 * those calls.
 */
fun apiCallCoroutine(kind: Int, expediente: String): suspend (Api) -> Any? = { api ->
    val file = mapOf("expediente_uuid" to expediente)
    when (kind) {
        9 -> api.enviarKycAsistido(file)
        10 -> api.iniciarVida(file)
        11 -> api.enviarKyc(file)
        else -> throw IllegalArgumentException("apiCallCoroutine: no call $kind")
    }
}

package com.galbelia.app.datos

/** Estado del KYC de vida. Todos los campos admiten null. */
data class KycVida(
    val uuid: String? = null,
    val estado: String? = null,
    val expiraEn: String? = null,
    val motivo: String? = null,
    val procesadoEn: String? = null,
    val creadoEn: String? = null,
    val ayuda: List<AyudaKyc>? = null
)

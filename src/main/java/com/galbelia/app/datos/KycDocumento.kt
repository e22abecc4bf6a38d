package com.galbelia.app.datos

// --- KYC: documento subido y su estado ---
data class KycDocumento(
    val uuid: String? = null,
    val tipo: String? = null,
    val estado: String? = null,
    val motivoRechazo: String? = null,
    val creadoEn: String? = null,
    /** Puntaje de calidad del documento. */
    val calidadPuntaje: Int? = null,
)

package com.galbelia.app.datos

/** Un retiro (envío saliente). */
data class Retiro(
    val uuid: String? = null,
    val activo: String? = null,
    val red: String? = null,
    val direccion: String? = null,
    val monto: String? = null,
    val totalDebito: String? = null,
    val estado: String? = null,
    val txHash: String? = null,
    val creadoEn: String? = null
)

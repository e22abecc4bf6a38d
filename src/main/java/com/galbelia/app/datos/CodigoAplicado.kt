package com.galbelia.app.datos

/** Resultado de canjear un código. */
data class CodigoAplicado(
    val aplicado: Boolean? = null,
    val codigo: String? = null,
    val invitadoPor: String? = null,
    val aliado: String? = null,
    val codigoError: String? = null,
    val mensaje: String? = null
)

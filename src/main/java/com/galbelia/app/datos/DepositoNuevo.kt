/*
 * Holds a newly created deposit's payment instructions; every field defaults to null when absent.
 */
package com.galbelia.app.datos

data class DepositoNuevo(
    val depositoUuid: String? = null, val direccion: String? = null,
    val memo: String? = null, val montoAEnviar: String? = null,
    val moneda: String? = null, val mensaje: String? = null
)

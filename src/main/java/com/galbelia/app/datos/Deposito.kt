/*
 * Describes a deposit; amounts and timestamps stay nullable strings, so callers must parse them
 * before doing arithmetic or comparisons.
 */
package com.galbelia.app.datos

data class Deposito(
    val uuid: String? = null, val activo: String? = null, val red: String? = null,
    val estado: String? = null, val montoEsperadoUsd: String? = null,
    val montoAcreditado: String? = null, val expiraEn: String? = null,
    val creadoEn: String? = null, val direccionPago: String? = null, val memoPago: String? = null
)

/*
 * Pairs two nullable string identifiers; both default to null, so either may be absent.
 */
package com.galbelia.app.datos

data class RespuestaEstado(
    val chatUuid: String? = null,
    val mensajeUuid: String? = null
)

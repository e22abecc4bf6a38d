/*
 * Holds a response's estado, movimientoUuid, Mensaje and ok, each nullable and null by default.
 */
package com.galbelia.app.datos

data class CobroRespuesta(
    val estado: String? = null,
    val movimientoUuid: String? = null,
    val mensaje: Mensaje? = null,
    val ok: Boolean? = null,
)

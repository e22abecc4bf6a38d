/*
 * Carries eight nullable fields; laAbri is a nullable Boolean, so callers must handle null apart
 * from true and false.
 */
package com.galbelia.app.datos

data class DisputaResumen(
    val uuid: String? = null,
    val radicado: String? = null,
    val motivo: String? = null,
    val estado: String? = null,
    val montoEnDisputa: String? = null,
    val laAbri: Boolean? = null,
    val acuerdoTitulo: String? = null,
    val creadoEn: String? = null,
)

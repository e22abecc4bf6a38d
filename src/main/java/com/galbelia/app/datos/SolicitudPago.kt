/*
 * Carries SolicitudPago fields, all nullable strings defaulting to null, so monto, expiraEn and
 * creadoEn stay unparsed text; data-class equality compares every field.
 */
package com.galbelia.app.datos

data class SolicitudPago(
    val uuid: String? = null,
    val sentido: String? = null,
    val activo: String? = null,
    val monto: String? = null,
    val mensaje: String? = null,
    val tipoOperacion: String? = null,
    val estado: String? = null,
    val otroUuid: String? = null,
    val otroTorokey: String? = null,
    val otroNombre: String? = null,
    val operacionUuid: String? = null,
    val expiraEn: String? = null,
    val creadoEn: String? = null,
)

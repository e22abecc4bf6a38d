/*
 * Holds a payment record as thirteen nullable strings, each defaulting to null, so any field may
 * be omitted.
 */
package com.galbelia.app.datos

/**
 * Amount and timestamps stay unparsed text.
 */
data class PagoPreparado(
    val uuid: String? = null,
    val destinatarioUuid: String? = null,
    val destinatarioTorokey: String? = null,
    val destinatarioNombre: String? = null,
    val activo: String? = null,
    val monto: String? = null,
    val tipoOperacion: String? = null,
    val nota: String? = null,
    val estado: String? = null,
    val origen: String? = null,
    val operacionUuid: String? = null,
    val creadoEn: String? = null,
    val expiraEn: String? = null
)

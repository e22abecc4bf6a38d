/*
 * Holds one pending entry as fourteen nullable fields, twelve strings and two Booleans, all
 * defaulting to null.
 */
package com.galbelia.app.datos

data class PendienteCuaderno(
    val uuid: String? = null,
    val tipo: String? = null,
    val monto: String? = null,
    val concepto: String? = null,
    val categoria: String? = null,
    val fecha: String? = null,
    val venceEn: String? = null,
    val metodoPago: String? = null,
    val creadoEn: String? = null,
    val soyAcreedor: Boolean? = null,
    val otroUuid: String? = null,
    val otroTorokey: String? = null,
    val otroNombre: String? = null,
    val otroVerificado: Boolean? = null
)

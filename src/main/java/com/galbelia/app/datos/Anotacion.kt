/*
 * Holds one annotation as immutable values. Every field is nullable and defaults to null, so it
 * can be built from any subset of fields.
 */
package com.galbelia.app.datos

data class Anotacion(
    val uuid: String? = null,
    val tipo: String? = null,
    val monto: String? = null,
    val concepto: String? = null,
    val categoria: String? = null,
    val fecha: String? = null,
    val venceEn: String? = null,
    val metodoPago: String? = null,
    val estado: String? = null,
    val creadoEn: String? = null,
    val respondidoEn: String? = null,
    val firmeDesde: String? = null,
    val motivoRespuesta: String? = null,
    val soyAcreedor: Boolean? = null,
    val loCree: Boolean? = null,
    val firme: Boolean? = null,
    val efecto: String? = null,
    val puedoResponder: Boolean? = null,
    val puedoRetirar: Boolean? = null,
    val puedoRetractar: Boolean? = null,
    val puedoCorregir: Boolean? = null,
    val corrigeUuid: String? = null,
    val huellaCorta: String? = null,
    val huella: String? = null
)

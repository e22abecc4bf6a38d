/*
 * Declares a plain data holder of twelve nullable fields, all strings except etapas and
 * etapasLiberadas, which are Int.
 */
package com.galbelia.app.datos

/**
 * Every parameter defaults to null, so the no-argument constructor works and any field may be left
 * out.
 */
data class AcuerdoResumen(
    val uuid: String? = null,
    val titulo: String? = null,
    val tipo: String? = null,
    val estado: String? = null,
    val activo: String? = null,
    val montoTotal: String? = null,
    val miRol: String? = null,
    val otroTorokey: String? = null,
    val otroNombre: String? = null,
    val creadoEn: String? = null,
    val etapas: Int? = null,
    val etapasLiberadas: Int? = null
)

/*
 * Holds one acuerdo as nullable strings, with paired pagador and proveedor fields describing its
 * two sides.
 */
package com.galbelia.app.datos

/**
 * Every property defaults to null, so an instance can be built with no arguments and any absent
 * value stays null; amounts, the activo flag and timestamps are kept as unparsed text.
 */
data class Acuerdo(
    val uuid: String? = null,
    val titulo: String? = null,
    val descripcion: String? = null,
    val tipo: String? = null,
    val estado: String? = null,
    val activo: String? = null,
    val montoTotal: String? = null,
    val miRol: String? = null,
    val pagadorTorokey: String? = null,
    val pagadorNombre: String? = null,
    val proveedorTorokey: String? = null,
    val proveedorNombre: String? = null,
    val pagadorTitular: String? = null,
    val proveedorTitular: String? = null,
    val pagadorUuid: String? = null,
    val proveedorUuid: String? = null,
    val terminosHash: String? = null,
    val aceptadoPagadorEn: String? = null,
    val aceptadoProveedorEn: String? = null,
    val operacionFondeoUuid: String? = null,
    val chatUuid: String? = null,
    val venceAceptacionEn: String? = null,
    val completadoEn: String? = null,
    val creadoEn: String? = null
)

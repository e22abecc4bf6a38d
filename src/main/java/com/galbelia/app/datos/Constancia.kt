package com.galbelia.app.datos

/** Constancia de un acuerdo y de sus partes; todos los campos son opcionales. */
data class Constancia(
    // identificadores de la constancia
    val codigo: String? = null,
    val sello: String? = null,
    val emitidaEn: String? = null,
    // cuentas de ambas partes
    val miTorokey: String? = null,
    val miTitular: String? = null,
    val otroTorokey: String? = null,
    val otroTitular: String? = null,
    val saldo: String? = null,
    val anotaciones: Int? = null,
    // acuerdo + partes
    val acuerdoUuid: String? = null,
    val titulo: String? = null,
    val descripcion: String? = null,
    val tipo: String? = null,
    val estado: String? = null,
    val activo: String? = null,
    val montoTotal: String? = null,
    val pagadorTorokey: String? = null,
    val pagadorTitular: String? = null,
    val proveedorTorokey: String? = null,
    val proveedorTitular: String? = null,
    // huella + línea de tiempo
    val terminosHash: String? = null,
    val creadoEn: String? = null,
    val aceptadoPagadorEn: String? = null,
    val aceptadoProveedorEn: String? = null,
    val completadoEn: String? = null,
    val canceladoEn: String? = null,
    val motivoCancelacion: String? = null
)

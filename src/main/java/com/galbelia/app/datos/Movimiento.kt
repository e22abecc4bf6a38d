package com.galbelia.app.datos

// Campos omitidos son null.
data class Movimiento(
    val id: Long? = null,
    val uuid: String? = null,
    val tipo: String? = null,
    val estado: String? = null,
    val activo: String? = null,
    val monto: String? = null,
    val comision: String? = null,
    val sentido: String? = null,
    val contraparteTorokey: String? = null,
    val contraparteNombre: String? = null,
    val nota: String? = null,
    val ventanaHasta: String? = null,
    val aceptarAntesDe: String? = null,
    val creadoEn: String? = null,
    val completadaEn: String? = null,
)

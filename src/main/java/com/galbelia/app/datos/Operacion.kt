package com.galbelia.app.datos

/** Una operación con sus partes, montos, estados y fechas. */
data class Operacion(
    val uuid: String? = null,
    val tipo: String? = null,
    val estado: String? = null,
    val activo: String? = null,
    val monto: String? = null,
    val comision: String? = null,
    val comisionRed: String? = null,
    val emisor: String? = null,
    val receptor: String? = null,
    val nota: String? = null,
    val ventanaHasta: String? = null,
    val aceptarAntesDe: String? = null,
    val creadoEn: String? = null,
    val completadaEn: String? = null,
    val retenidoPendiente: String? = null,
    val estadoRetencion: String? = null,
    val txHash: String? = null,
)

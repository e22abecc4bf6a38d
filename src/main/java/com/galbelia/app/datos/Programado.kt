package com.galbelia.app.datos

// ────────────── Programados ──────────────
data class Programado(
    val uuid: String? = null,
    val destinatarioUuid: String? = null,
    val destinatarioTorokey: String? = null,
    val destinatarioNombre: String? = null,
    val activo: String? = null,
    val monto: String? = null,
    val nota: String? = null,
    val tipoOperacion: String? = null,
    val frecuencia: String? = null,
    val proximaFecha: String? = null,
    val estado: String? = null,
    val ejecuciones: Int? = null,
    val ultimaEjecucionEn: String? = null,
    val esPendiente: Boolean? = null,
    val creadoEn: String? = null,
)

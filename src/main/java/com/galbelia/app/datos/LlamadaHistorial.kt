package com.galbelia.app.datos

/** Entrada del historial de llamadas. */
data class LlamadaHistorial(val id: Long? = null, val uuid: String? = null, val tipo: String? = null,
    val modo: String? = null, val estado: String? = null, val saliente: Boolean? = null,
    val miEstado: String? = null, val duracionSeg: Int? = null, val creadoEn: String? = null,
    val conQuien: String? = null, val otroUuid: String? = null, val chatUuid: String? = null,
    val fotoUuid: String? = null, val puedeUnirse: Boolean? = null)

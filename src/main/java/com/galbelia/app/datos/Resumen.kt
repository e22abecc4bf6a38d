package com.galbelia.app.datos

/**
 * Every field defaults to null, so an absent value stays null rather than reading as a zero count.
 */
data class Resumen(
    val mensajesNoLeidos: Int? = null,
    val ultimoMensajeEn: String? = null,
    val notificacionesNoLeidas: Int? = null,
    val solicitudesPagoPendientes: Int? = null,
    val llamadaUuid: String? = null,
    val llamadaTipo: String? = null,
    val llamadaModo: String? = null,
    val llamanteUuid: String? = null,
    val llamanteNombre: String? = null,
    val timbreVenceEn: String? = null,
    val pagosPreparadosPendientes: Int? = null,
    val ultimoMensajeId: Long? = null,
    val pagosProgramadosPendientes: Int? = null,
)

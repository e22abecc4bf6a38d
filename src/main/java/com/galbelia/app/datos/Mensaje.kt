package com.galbelia.app.datos

import json.h_2

/**
 * Mensaje de chat.
 *
 * Los campos [localId], [localEstado], [localError] y [localArchivo] guardan el estado
 * *optimista* del mensaje en el cliente mientras se envía.
 */
data class Mensaje(
    val id: Long? = null,
    val uuid: String? = null,
    val chatUuid: String? = null,
    val tipo: String? = null,
    val contenido: String? = null,
    val archivoUuid: String? = null,
    val archivoMime: String? = null,
    val archivoTamano: Long? = null,
    val archivoDuracion: Int? = null,
    val respuestaAUuid: String? = null,
    val reenviado: Boolean? = null,
    val metadatos: h_2? = null,
    val operacionId: Long? = null,
    val remitenteUuid: String? = null,
    val remitenteNombre: String? = null,
    val esMio: Boolean? = null,
    val editadoEn: String? = null,
    val eliminado: Boolean? = null,
    val creadoEn: String? = null,
    val estadoEntrega: String? = null,
    val reacciones: List<String>? = null,
    val destacado: Boolean? = null,
    val miReaccion: String? = null,
    val votos: List<Int>? = null,
    val misVotos: List<Int>? = null,
    val votantes: Int? = null,
    val expiraEn: String? = null,
    val chatTitulo: String? = null,
    val archivoNombre: String? = null,
    // ---- Estado optimista local ----
    val localId: String? = null,
    val localEstado: String? = null,
    val localError: String? = null,
    val localArchivo: String? = null
)

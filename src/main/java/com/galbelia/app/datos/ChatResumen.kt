/*
 * Holds one chat summary as immutable values: chat identity, the other participant's details,
 * flags, counts and the latest-message fields prefixed ultimo.
 */
package com.galbelia.app.datos

/**
 * Every property is nullable with a null default, so any subset may be supplied.
 */
data class ChatResumen(
    val chatUuid: String? = null,
    val tipo: String? = null,
    val titulo: String? = null,
    val fotoUuid: String? = null,
    val otroUuid: String? = null,
    val otroTorokey: String? = null,
    val otroEnLinea: Boolean? = null,
    val noLeidos: Int? = null,
    val fijado: Boolean? = null,
    val archivado: Boolean? = null,
    val silenciado: Boolean? = null,
    val totalMiembros: Int? = null,
    val ultimoMensajeEn: String? = null,
    val ultimoTipo: String? = null,
    val ultimoContenido: String? = null,
    val ultimoEsMio: Boolean? = null,
    val bloqueado: Boolean? = null,
    val favorito: Boolean? = null,
    val ultimoRemitenteNombre: String? = null,
    val mensajesTemporalesSeg: Int? = null,
    val otroColor: String? = null,
)

/*
 * Holds the details of one chat as a plain value with no behavior of its own.
 */
package com.galbelia.app.datos

/**
 * Every property is nullable and defaults to null, so ChatInfo() builds with no arguments and a
 * null can't be told apart from an unset value; equals, hashCode and copy cover all twenty-one
 * properties.
 */
data class ChatInfo(
    val chatUuid: String? = null,
    val tipo: String? = null,
    val titulo: String? = null,
    val descripcion: String? = null,
    val fotoUuid: String? = null,
    val otroUuid: String? = null,
    val totalMiembros: Int? = null,
    val soloAdminsEscriben: Boolean? = null,
    val creadoEn: String? = null,
    val miRol: String? = null,
    val mensajesTemporalesSeg: Int? = null,
    val fijado: Boolean? = null,
    val archivado: Boolean? = null,
    val silenciadoHasta: String? = null,
    val noLeidos: Int? = null,
    val sali: Boolean? = null,
    val bloqueado: Boolean? = null,
    val otroCuentaDias: Int? = null,
    val otroVerificado: Boolean? = null,
    val otroEsContacto: Boolean? = null,
    val puedoLlamar: Boolean? = null,
)

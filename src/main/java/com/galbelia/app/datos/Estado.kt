/*
 * Holds one status entry's fields (uuids, text, media, timing, view and reaction data), each
 * nullable with a null default, so partial objects construct.
 */
package com.galbelia.app.datos

/**
 * creadoEn and expiraEn stay raw strings; nothing here parses or checks them.
 */
data class Estado(
    val estadoUuid: String? = null,
    val usuarioUuid: String? = null,
    val nombreMostrar: String? = null,
    val tipo: String? = null,
    val texto: String? = null,
    val colorFondo: String? = null,
    val archivoUuid: String? = null,
    val mime: String? = null,
    val creadoEn: String? = null,
    val expiraEn: String? = null,
    val esMio: Boolean? = null,
    val visto: Boolean? = null,
    val totalVistas: Int? = null,
    val avatarUuid: String? = null,
    val silenciado: Boolean? = null,
    val miReaccion: String? = null,
    val audiencia: String? = null,
    val duracionSeg: Int? = null,
    val fuente: String? = null,
    val perfilColor: String? = null,
)

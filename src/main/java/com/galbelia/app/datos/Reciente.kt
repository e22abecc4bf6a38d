package com.galbelia.app.datos

/** Fila del listado de chats recientes. */
data class Reciente(
    val usuarioUuid: String? = null,
    val torokey: String? = null,
    val nombreMostrar: String? = null,
    val avatarUuid: String? = null,
    val favorito: Boolean? = null,
    val ultimaEn: String? = null,
    val verificado: Boolean? = null,
)

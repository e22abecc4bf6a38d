package com.galbelia.app.datos

/** Contacto bloqueado del usuario. */
data class Bloqueado(
    val usuarioUuid: String? = null,
    val torokey: String? = null,
    val nombres: String? = null,
    val apellidos: String? = null,
    val creadoEn: String? = null
)

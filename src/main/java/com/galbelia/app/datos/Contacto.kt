package com.galbelia.app.datos

/**
 * Every field is nullable with a null default; when alias is blank and nombres and apellidos are
 * both null, nombreMostrar returns an empty string.
 */
data class Contacto(
    val contactoUuid: String? = null,
    val usuarioUuid: String? = null,
    val torokey: String? = null,
    val nombres: String? = null,
    val apellidos: String? = null,
    val alias: String? = null,
    val favorito: Boolean? = null,
    val notificar: Boolean? = null,
    val avatarUuid: String? = null,
    val bio: String? = null,
    val enLinea: Boolean? = null,
    val ultimaConexionEn: String? = null,
    val verificado: Boolean? = null,
    val estado: String? = null,
    val bloqueado: Boolean? = null,
) {
    // El alias si no está en blanco; si no, nombres y apellidos separados por un espacio.
    val nombreMostrar: String
        get() = alias?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(nombres, apellidos).joinToString(" ")
}

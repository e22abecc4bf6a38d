package com.galbelia.app.datos

/**
 * If alias is blank and both names are null, nombreMostrar is an empty string; a single null name
 * leaves no stray space.
 */
data class Miembro(
    val usuarioUuid: String? = null,
    val torokey: String? = null,
    val nombres: String? = null,
    val apellidos: String? = null,
    val rol: String? = null,
    val avatarUuid: String? = null,
    val enLinea: Boolean? = null,
    val soyYo: Boolean? = null,
    val verificado: Boolean? = null,
    /** Alias del miembro; si no está en blanco, tiene preferencia al mostrar */
    val alias: String? = null,
) {
    /** Lo que se muestra: el alias si no está en blanco; si no, nombres y apellidos */
    val nombreMostrar: String
        get() = alias?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(nombres, apellidos).joinToString(" ")
}

/*
 * Immutable value holder with six optional fields, each defaulting to null when not given.
 */
package com.galbelia.app.datos

data class PreviaInvitacion(
    val chatUuid: String? = null,
    val titulo: String? = null,
    val descripcion: String? = null,
    val totalMiembros: Int? = null,
    val yaSoyMiembro: Boolean? = null,
    val expiraEn: String? = null,
)

/*
 * All five fields are nullable, defaulting to null; soyYo may be absent.
 */
package com.galbelia.app.datos

data class Participante(
    val usuarioUuid: String? = null,
    val nombres: String? = null,
    val rol: String? = null,
    val estado: String? = null,
    val soyYo: Boolean? = null
)

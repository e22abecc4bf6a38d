package com.galbelia.app.datos

/** Estado de una invitación: código, enlace, vencimiento y usos. */
data class Invitacion(
    val activa: Boolean? = null,
    val codigo: String? = null,
    val enlace: String? = null,
    val expiraEn: String? = null,
    val usos: Int? = null,
    val maxUsos: Int? = null,
)

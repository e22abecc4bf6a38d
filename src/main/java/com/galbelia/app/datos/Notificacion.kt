/*
 * Immutable value holder whose nine fields all default to null, so any omitted field, including
 * datos, reads null.
 */
package com.galbelia.app.datos

import json.h_2

data class Notificacion(
    val id: Long? = null,
    val uuid: String? = null,
    val tipo: String? = null,
    val titulo: String? = null,
    val cuerpo: String? = null,
    val prioridad: String? = null,
    val leidaEn: String? = null,
    val creadoEn: String? = null,
    val datos: h_2? = null,
)

package com.galbelia.app.datos

import json.h_2

// Las omitidas son null.
data class Notificaciones(
    val data: List<Notificacion>? = null,
    val noLeidas: Int? = null,
    val siguiente: h_2? = null,
)

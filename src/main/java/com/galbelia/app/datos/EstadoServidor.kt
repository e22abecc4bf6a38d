package com.galbelia.app.datos

import kotlinx.coroutines.flow.MutableStateFlow

/** Lo que el servidor publica a toda la app: el aviso de actualización requerida (un 426). */
object EstadoServidor {
    /** Null hasta que el servidor pide una versión más nueva. */
    val actualizacion = MutableStateFlow<ActualizacionRequerida?>(null)
}

package com.galbelia.app.datos

/** Datos para conectar a LiveKit. */
data class LlamadaConexion(val uuid: String? = null, val estado: String? = null, val tipo: String? = null,
    val livekitUrl: String? = null, val token: String? = null, val sala: String? = null)

package com.galbelia.app.datos

/** Respuesta con indicador ok, mensaje y estado. */
data class Ok(val ok: Boolean? = null, val mensaje: String? = null, val estado: String? = null)

package com.galbelia.app.datos

/** Info de un mensaje: recibos y detalle de reacciones. */
data class InfoMensaje(
    val recibos: List<Recibo>? = null,
    val reacciones: List<ReaccionDetalle>? = null,
)

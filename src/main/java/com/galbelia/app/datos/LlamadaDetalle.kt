package com.galbelia.app.datos

/** Detalle de una llamada y sus participantes. */
data class LlamadaDetalle(val llamada: LlamadaInfo? = null, val participantes: List<Participante>? = null)

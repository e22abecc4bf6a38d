package com.galbelia.app.datos

/** Solicitud nueva: uuid de la solicitud y su radicado. */
data class HabeasNuevo(val solicitudUuid: String? = null, val radicado: String? = null)

package com.galbelia.app.datos

/** Lo que vuelve al registrar este equipo. `atestacion`: el estado de la atestacion. */
data class DispositivoRegistrado(
    val registrado: Boolean? = null,
    val atestacion: String? = null,
    val biometriaFuerte: Boolean? = null,
    val confiableDesde: String? = null,
    val mensaje: String? = null,
)

package com.galbelia.app.datos

/** Un reclamo de reembolso sobre una transaccion del usuario. Solo lectura. */
data class Disputa(
    val uuid: String? = null,
    val radicado: String? = null,
    val motivo: String? = null,
    val descripcion: String? = null,
    val estado: String? = null,
    val montoEnDisputa: String? = null,
    val laAbri: Boolean? = null,
    val acuerdoTitulo: String? = null,
    val resolucion: String? = null,
    val respuestaLimiteEn: String? = null,
    val creadoEn: String? = null,
)

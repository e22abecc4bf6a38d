package com.galbelia.app.datos

/** Evidencia de una etapa: archivo (uuid), tipo (mime) y descripción. */
data class Evidencia(
    val etapaUuid: String? = null, val archivoUuid: String? = null,
    val mime: String? = null, val descripcion: String? = null,
    val esMia: Boolean? = null, val creadoEn: String? = null,
)

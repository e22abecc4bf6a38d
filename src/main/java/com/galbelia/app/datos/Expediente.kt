package com.galbelia.app.datos

/** Referencia a un expediente por su uuid. */
data class Expediente(val expedienteUuid: String? = null)

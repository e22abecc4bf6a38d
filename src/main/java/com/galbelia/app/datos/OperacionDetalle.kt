package com.galbelia.app.datos

/** Envoltorio con el detalle de una [Operacion]. */
data class OperacionDetalle(val operacion: Operacion? = null)

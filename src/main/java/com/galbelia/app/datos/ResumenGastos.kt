package com.galbelia.app.datos

/**
 * Both lists default to null when absent, which differs from an empty list.
 */
data class ResumenGastos(
    val meses: List<MesGasto>? = null,
    val destinatarios: List<DestinoGasto>? = null
)

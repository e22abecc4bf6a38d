package com.galbelia.app.datos

/** Una opción Bre-B: tipo, disponibilidad, máscara y texto de ayuda. */
data class OpcionBreb(
    val tipo: String? = null,
    val disponible: Boolean? = null,
    val mascara: String? = null,
    val ayuda: String? = null,
)

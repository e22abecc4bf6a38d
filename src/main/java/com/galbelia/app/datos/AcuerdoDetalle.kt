/*
 * Groups one acuerdo with its etapas and evidencias; any of the three may be null.
 */
package com.galbelia.app.datos

data class AcuerdoDetalle(
    val acuerdo: Acuerdo? = null,
    val etapas: List<Etapa>? = null,
    val evidencias: List<Evidencia>? = null
)

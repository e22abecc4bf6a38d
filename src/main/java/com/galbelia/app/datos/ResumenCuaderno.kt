package com.galbelia.app.datos

/**
 * Both fields default to null, which differs from an empty persons list.
 */
data class ResumenCuaderno(
    val resumen: TotalesCuaderno? = null,
    val personas: List<PersonaCuaderno>? = null
)

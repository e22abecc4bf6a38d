/*
 * Groups totals: habilitado, meDeben and debo are kept as text, and the four counters are nullable
 * Ints defaulting to null.
 */
package com.galbelia.app.datos

data class TotalesCuaderno(
    val habilitado: String? = null,
    val meDeben: String? = null,
    val debo: String? = null,
    val porResponder: Int? = null,
    val esperandoRespuesta: Int? = null,
    val personas: Int? = null,
    val pagosPorRevisar: Int? = null,
)

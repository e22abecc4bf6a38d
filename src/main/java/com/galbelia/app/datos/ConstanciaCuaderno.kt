/*
 * Pairs a constancia with a list of Anotacion entries and a verificacion string; all fields
 * default to null.
 */
package com.galbelia.app.datos

data class ConstanciaCuaderno(
    val constancia: Constancia? = null,
    val movimientos: List<Anotacion>? = null,
    val verificacion: String? = null,
)

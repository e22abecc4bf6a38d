/*
 * Holds one mes with its figures as nullable Strings; only anotaciones is a nullable Int.
 */
package com.galbelia.app.datos

data class MesCuaderno(
    val mes: String? = null, val fieOPreste: String? = null,
    val meFiaron: String? = null, val mePagaron: String? = null,
    val pague: String? = null,
    val anotaciones: Int? = null
)

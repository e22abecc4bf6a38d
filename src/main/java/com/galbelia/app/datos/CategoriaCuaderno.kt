/*
 * Pairs a categoria string with aMiFavor and enMiContra strings and a nullable Int anotaciones,
 * all null by default.
 */
package com.galbelia.app.datos

data class CategoriaCuaderno(
    val categoria: String? = null,
    val aMiFavor: String? = null,
    val enMiContra: String? = null,
    val anotaciones: Int? = null
)

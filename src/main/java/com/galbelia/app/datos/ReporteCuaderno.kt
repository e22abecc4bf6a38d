/*
 * Holds a report of month and category lists, each null when absent.
 */
package com.galbelia.app.datos

data class ReporteCuaderno(
    val meses: List<MesCuaderno>? = null,
    val categorias: List<CategoriaCuaderno>? = null,
)

/*
 * Immutable article record; every field is nullable and defaults to null.
 */
package com.galbelia.app.datos

data class Articulo(
    val uuid: String? = null,
    val titulo: String? = null,
    val resumen: String? = null,
    val categoria: String? = null,
    val contenido: String? = null
)

/*
 * Value holder for codigo, nombre and tipoPqrs strings, each nullable with a null default, and
 * compared by value as a data class.
 */
package com.galbelia.app.datos

data class Categoria(
    val codigo: String? = null,
    val nombre: String? = null,
    val tipoPqrs: String? = null
)

/*
 * Search result holding an optional found flag and an optional matched user.
 */
package com.galbelia.app.datos

data class Busqueda(
    val encontrado: Boolean? = null,
    val usuario: UsuarioEncontrado? = null
)

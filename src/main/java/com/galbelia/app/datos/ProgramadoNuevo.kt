/*
 * Wraps a single optional programadoUuid string, null when not supplied.
 */
package com.galbelia.app.datos

data class ProgramadoNuevo(
    val programadoUuid: String? = null,
)

/*
 * Wraps a single nullable ResultadoIdentidad, which stays null when built without arguments.
 */
package com.galbelia.app.datos

data class ConsultaIdentidad(
    val resultado: ResultadoIdentidad? = null,
)

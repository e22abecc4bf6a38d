/*
 * Wraps one optional string, estadoUuid, which stays null unless given.
 */
package com.galbelia.app.datos

data class EstadoNuevo(
    val estadoUuid: String? = null,
)

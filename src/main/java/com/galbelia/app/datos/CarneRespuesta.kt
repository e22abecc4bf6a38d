/*
 * Wraps one nullable Carne that defaults to null, so an empty instance carries no carne at all.
 */
package com.galbelia.app.datos

data class CarneRespuesta(
    val carne: Carne? = null
)

/*
 * Wraps one nullable Int, creadas; null means no value was given, not zero.
 */
package com.galbelia.app.datos

data class Dividida(
    val creadas: Int? = null,
)

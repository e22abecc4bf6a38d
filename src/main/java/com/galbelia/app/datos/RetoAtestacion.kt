/*
 * Wraps a single reto string, which stays null unless passed in.
 */
package com.galbelia.app.datos

data class RetoAtestacion(val reto: String? = null)

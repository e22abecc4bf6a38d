/*
 * Wraps an optional list of strings, which stays null when absent rather than empty.
 */
package com.galbelia.app.datos

data class Escribiendo(val escribiendo: List<String>? = null)

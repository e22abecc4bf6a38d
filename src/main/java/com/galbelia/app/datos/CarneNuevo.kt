/*
 * Immutable value holder whose token, url and venceEn strings are all nullable and default to
 * null, so it can be built with no arguments.
 */
package com.galbelia.app.datos

data class CarneNuevo(
    val token: String? = null,
    val url: String? = null,
    val venceEn: String? = null
)

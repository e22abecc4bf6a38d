/*
 * Pairs an annotation's uuid and estado, both null unless given.
 */
package com.galbelia.app.datos

data class AnotacionNueva(
    val uuid: String? = null,
    val estado: String? = null
)

/*
 * Describes one message; esMio is a nullable Boolean, so null is distinct from false.
 */
package com.galbelia.app.datos

data class DisputaMensaje(
    val autorTipo: String? = null,
    val esMio: Boolean? = null,
    val autor: String? = null,
    val mensaje: String? = null,
    val creadoEn: String? = null,
)

/*
 * Holds four optional strings describing a security event, each null by default.
 */
package com.galbelia.app.datos

data class EventoSeguridad(
    val tipo: String? = null,
    val ip: String? = null,
    val dispositivo: String? = null,
    val creadoEn: String? = null,
)

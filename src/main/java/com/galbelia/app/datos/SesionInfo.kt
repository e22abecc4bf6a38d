/*
 * Reports whether a device is registered and its estado, both nullable.
 */
package com.galbelia.app.datos

data class SesionInfo(
    val dispositivoRegistrado: Boolean? = null,
    val dispositivoEstado: String? = null)

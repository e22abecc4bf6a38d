/*
 * Pairs a Disputa with a DisputaMensaje list; either may be null.
 */
package com.galbelia.app.datos

data class DisputaDetalle(
    val disputa: Disputa? = null,
    val mensajes: List<DisputaMensaje>? = null,
)

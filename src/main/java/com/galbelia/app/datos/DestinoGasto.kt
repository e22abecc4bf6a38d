/*
 * Holds one destination record; all six fields are nullable and default to null.
 */
package com.galbelia.app.datos

data class DestinoGasto(
    val usuarioUuid: String? = null,
    val torokey: String? = null,
    val nombreMostrar: String? = null,
    val activo: String? = null,
    val total: String? = null,
    val operaciones: Int? = null
)

/*
 * Holds one ticket message; every field is nullable and defaults to null.
 */
package com.galbelia.app.datos

data class TicketMensaje(
    val id: Long? = null,
    val autorTipo: String? = null,
    val agente: String? = null,
    val mensaje: String? = null,
    val archivoUuid: String? = null,
    val creadoEn: String? = null,
)

/*
 * Holds Ticket fields, all nullable with null defaults; only satisfaccion is numeric, and the
 * timestamps stay strings.
 */
package com.galbelia.app.datos

data class Ticket(
    val uuid: String? = null,
    val radicado: String? = null,
    val asunto: String? = null,
    val estado: String? = null,
    val categoria: String? = null,
    val creadoEn: String? = null,
    val solucionVenceEn: String? = null,
    val satisfaccion: Int? = null,
)

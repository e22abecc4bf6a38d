/*
 * Carries position, titulo, monto, estado, two timestamp strings, the liberacionAutomatica flag
 * and an evidencias count, all nullable.
 */
package com.galbelia.app.datos

data class EtapaConstancia(
    val posicion: Int? = null,
    val titulo: String? = null,
    val monto: String? = null,
    val estado: String? = null,
    val entregadaEn: String? = null,
    val liberadaEn: String? = null,
    val liberacionAutomatica: Boolean? = null,
    val evidencias: Int? = null,
)

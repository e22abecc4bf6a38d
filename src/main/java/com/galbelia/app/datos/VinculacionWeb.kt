/*
 * Holds the fields of one web linking request; every property is nullable and defaults to null, so
 * any may be absent.
 */
package com.galbelia.app.datos

data class VinculacionWeb(
  val vinculacionUuid: String? = null,
  val opciones: List<Int>? = null,
  val navegador: String? = null,
  val ip: String? = null,
  val solicitadoEn: String? = null,
  val expiraEn: String? = null,
  val mensajeAFirmar: String? = null,
)

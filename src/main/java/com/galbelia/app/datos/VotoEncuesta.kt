/*
 * Holds one poll vote, with every property nullable and defaulting to null.
 */
package com.galbelia.app.datos

data class VotoEncuesta(
  val opcion: Int? = null,
  val usuarioUuid: String? = null,
  val nombreMostrar: String? = null,
  val soyYo: Boolean? = null,
  val creadoEn: String? = null,
)

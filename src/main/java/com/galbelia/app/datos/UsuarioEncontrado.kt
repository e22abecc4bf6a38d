/*
 * Holds one user returned by a search, with every property nullable and defaulting to null.
 */
package com.galbelia.app.datos

// === Usuario encontrado en la búsqueda ===
data class UsuarioEncontrado(
  val uuid: String? = null,
  val torokey: String? = null,
  val nombres: String? = null,
  val apellidos: String? = null,
  val avatarUuid: String? = null,
  val bio: String? = null,
  val verificado: Boolean? = null,
  val esMiContacto: Boolean? = null,
) {
  /**
   * Null name parts are dropped before joining with a space, so nombres "Ana" with null apellidos
   * gives "Ana", and both null give an empty string.
   */
  val nombreCompleto: String get() = listOfNotNull(nombres, apellidos).joinToString(" ")
}

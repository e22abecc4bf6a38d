package com.galbelia.app.datos

// === Estados ===
data class VistaEstado(
  val usuarioUuid: String? = null,
  val nombres: String? = null,
  val apellidos: String? = null,
  val vistoEn: String? = null,
  val reaccion: String? = null,
  val nombreMostrar: String? = null,
  val avatarUuid: String? = null,
)

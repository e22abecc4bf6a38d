package com.galbelia.app.datos

// --- Privacidad: excepción para un usuario ---
data class ExcepcionPrivacidad(
    val usuarioUuid: String? = null, val torokey: String? = null,
    val nombreMostrar: String? = null, val creadoEn: String? = null,
)

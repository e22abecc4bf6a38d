/*
 * Holds account values about another person, kept apart from the per-chat CuentaChat.
 */
package com.galbelia.app.datos

/**
 * All fields default to null; saldo is held as text, not a number, so any arithmetic on it needs
 * parsing first.
 */
data class CuentaPersona(
    val otroUuid: String? = null,
    val torokey: String? = null,
    val nombreMostrar: String? = null,
    val avatarUuid: String? = null,
    val verificado: Boolean? = null,
    val activo: Boolean? = null,
    val saldo: String? = null,
    val recordatorioDias: Int? = null,
    val silenciado: Boolean? = null,
    val tengoLlaveBreb: Boolean? = null,
    val bloqueado: Boolean? = null,
    val puedeUsar: Boolean? = null,
)

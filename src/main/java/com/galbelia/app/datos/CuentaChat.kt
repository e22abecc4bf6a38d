/*
 * Holds one chat's account state as plain values; the class has no logic of its own.
 */
package com.galbelia.app.datos

/**
 * Every property is nullable and defaults to null, so an absent value stays null and callers must
 * check it before use.
 */
data class CuentaChat(
    val otroUuid: String? = null,
    val cuentasEnChat: Boolean? = null,
    val habilitado: String? = null,
    val otroPuede: Boolean? = null,
    val saldo: String? = null,
    val porResponder: Int? = null,
    val esperando: Int? = null,
    val pagosPorRevisar: Int? = null,
    val tengoLlave: Boolean? = null,
    val otroTieneLlave: Boolean? = null,
    val bloqueado: Boolean? = null,
    val proximoVencimiento: String? = null,
)

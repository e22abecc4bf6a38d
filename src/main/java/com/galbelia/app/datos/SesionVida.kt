/*
 * Carries a sesion UUID, a list of reto strings, nonce, expiry and instrucciones, all nullable.
 */
package com.galbelia.app.datos

data class SesionVida(
    val sesionUuid: String? = null,
    val reto: List<String>? = null,
    val nonce: String? = null,
    val expiraEn: String? = null,
    val instrucciones: String? = null)

/*
 * Holds a code reto's UUID, expiry, canal, recipient and code, plus WhatsApp number, message and
 * link; every field defaults to null.
 */
package com.galbelia.app.datos

data class RetoCodigo(
    val retoUuid: String? = null, val expiraEn: String? = null,
    val canal: String? = null, val enviadoA: String? = null,
    val codigo: String? = null,
    val whatsapp: String? = null, val mensajeWhatsapp: String? = null,
    val enlaceWhatsapp: String? = null)

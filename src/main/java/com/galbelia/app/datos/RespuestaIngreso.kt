/*
 * Groups a response's tokens, expiry text, Perfil, two PoliticaPendiente lists, a flag and a
 * CodigoAplicado; every field defaults to null, so callers must check each.
 */
package com.galbelia.app.datos

data class RespuestaIngreso(
    val token: String? = null,
    val refreshToken: String? = null,
    val expiraEn: String? = null,
    val usuario: Perfil? = null,
    val politicasPendientes: List<PoliticaPendiente>? = null,
    val dispositivoRegistrado: Boolean? = null,
    val politicasProximas: List<PoliticaPendiente>? = null,
    val invitacion: CodigoAplicado? = null
)

package com.galbelia.app.datos

/** Respuesta con el perfil del usuario, sus políticas pendientes y próximas, y la sesión. */
data class PerfilRespuesta(
    val usuario: Perfil? = null,
    val politicasPendientes: List<PoliticaPendiente>? = null,
    val sesion: SesionInfo? = null,
    val smsDisponible: Boolean? = null,
    val politicasProximas: List<PoliticaPendiente>? = null,
)

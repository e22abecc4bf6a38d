package com.galbelia.app.datos

import com.google.gson.JsonObject

/** Config remota de la app. */
data class ConfigApp(
    val parametros: JsonObject? = null,
    val versionMinimaApp: String? = null,
    val llamadasDisponibles: Boolean? = null,
    val horaServidor: String? = null,
    val smsDisponible: Boolean? = null,
    val versionActualApp: String? = null,
    val urlDescarga: String? = null,
    val notasVersion: String? = null
)

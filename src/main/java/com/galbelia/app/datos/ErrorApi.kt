package com.galbelia.app.datos

import com.google.gson.JsonObject

/** Error del API con un código `TC-…`. */
class ErrorApi(val codigo: String, message: String, val estado: Int = 0, val extra: JsonObject? = null) :

    Exception(message) {

    /** True cuando el código pide re-autenticación (`TC-SEG-030/031`). */

    val pideReautenticacion: Boolean get() = codigo == "TC-SEG-030" || codigo == "TC-SEG-031"

    /** True cuando `extra` marca `requiere_2fa`; false si falta o no se puede leer. */

    val requiere2fa: Boolean get() = runCatching { extra?.get("requiere_2fa")?.asBoolean == true }.getOrDefault(false)

    /** True cuando el código indica falta de conexión (`TC-RED-000`). */

    val sinConexion: Boolean get() = codigo == "TC-RED-000"

}

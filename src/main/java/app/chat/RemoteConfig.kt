package app.chat

import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableStateFlow

/** Los parámetros que publica el servidor (se guardan en "parametros_servidor"), con sus banderas. */
object RemoteConfig {
    /** Null hasta que se cargan. */
    val parameters = MutableStateFlow<JsonObject?>(null)

    /** Una bandera como "app.cuentas_en_chat"; falsa si no está o no es booleana. */
    fun isFlagEnabled(nombre: String): Boolean =
        runCatching { parameters.value?.get(nombre)?.asBoolean }.getOrNull() == true

    fun isEnabled(nombre: String): Boolean = isFlagEnabled(nombre)
}

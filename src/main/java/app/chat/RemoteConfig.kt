package app.chat

import androidx.compose.runtime.mutableStateOf
import com.google.gson.JsonObject

/** Los parámetros que publica el servidor (se guardan en "parametros_servidor"), con sus banderas. */
object RemoteConfig {
    /** The object itself, as the decompiled Java callers reach it (RemoteConfig.instance). */
    @JvmField val instance: RemoteConfig = this

    /** Null hasta que se cargan; snapshot state, so a screen that reads a flag redraws when they load. */
    val parameters = mutableStateOf<JsonObject?>(null)

    /** Una bandera como "app.cuentas_en_chat"; falsa si no está o no es booleana. */
    fun isFlagEnabled(nombre: String): Boolean =
        runCatching { parameters.value?.get(nombre)?.asBoolean }.getOrNull() == true

    fun isEnabled(nombre: String): Boolean = isFlagEnabled(nombre)
}

package app.chat.ui

import com.galbelia.app.datos.Mensaje
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/** The object under [key] in the message's metadata; null when absent or not an object. */
internal fun Mensaje.metaObject(key: String): JsonObject? =
    runCatching { (metadatos as? JsonObject)?.get(key) as? JsonObject }.getOrNull()

/** The text under [key]; null when absent, JSON null or not readable as text. */
internal fun JsonObject?.metaStr(key: String): String? =
    runCatching { this?.get(key)?.takeIf { it !is JsonNull }?.asString }.getOrNull()

package storage

import preferences.MediaCache
import preferences.Settings2

/**
 * A history of recent values kept in preferences (ChatActionHandler's case 6 edits it): the values
 * sit in string-set preferences, one set per key name; [LAST_VALUE_KEY] holds the value recorded
 * last and [COUNT_KEY] how many values are stored. Written from those calls.
 */
class HistoryStore {
    /** The key of the set that holds [value], or null when no set holds it. */
    fun keyFor(settings: Settings2, value: String): MediaCache? =
        entries(settings).firstOrNull { (it.value as? Set<*>)?.contains(value) == true }?.key

    /** Takes [value] out of every set that holds it. */
    fun removeValue(settings: Settings2, value: String) {
        for ((key, stored) in entries(settings)) {
            if (stored is Set<*> && value in stored) settings.set(key, stored - value)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun entries(settings: Settings2): Set<Map.Entry<MediaCache, Any?>> =
        (settings.asMap() as Map<MediaCache, Any?>).entries

    companion object {
        @JvmField val LAST_VALUE_KEY: MediaCache = MediaCache(androidx.datastore.preferences.core.stringPreferencesKey("historial_ultimo"))

        @JvmField val COUNT_KEY: MediaCache = MediaCache(androidx.datastore.preferences.core.longPreferencesKey("historial_cantidad"))
    }
}

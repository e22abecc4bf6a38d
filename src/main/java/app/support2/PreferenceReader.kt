package app.support2

import preferences.MediaCache
import preferences.Settings2

/**
 * Reads one preference with a fallback: the value stored under [key] in [settings], or [default]
 * when none is. Written from ChatActionHandler's case 6.
 */
object PreferenceReader {
    @JvmStatic
    fun get(settings: Settings2, key: MediaCache, default: Any): Any = settings.real[key.real] ?: default
}

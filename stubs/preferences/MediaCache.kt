// Stand-in for a made-up name: androidx.datastore.preferences.core.Preferences.Key under the name
// preferences.MediaCache (name = the key's name); holds the real key. MediaCache(name) is a string-set
// key of that name (stringSetPreferencesKey), the form the callers make by name.
package preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey

class MediaCache(@JvmField val real: Preferences.Key<*>) {
    @JvmField val name: String = real.name

    constructor(name: String) : this(stringSetPreferencesKey(name))

    override fun equals(other: Any?): Boolean = other is MediaCache && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()
}

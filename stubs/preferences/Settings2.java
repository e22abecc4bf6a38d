// Stand-in for a made-up name: androidx.datastore.preferences.core.MutablePreferences under the name
// preferences.Settings2 (set / put = set(key, value), asMap with its keys as preferences.MediaCache);
// holds the real MutablePreferences.
package preferences;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Settings2 {
    public final MutablePreferences real;

    public Settings2(MutablePreferences real) {
        this.real = real;
    }

    public void set(MediaCache key, Object value) {
        if (value == null) real.remove(key.real); else real.set((Preferences.Key) key.real, value);
    }

    public void put(MediaCache key, Object value) {
        set(key, value);
    }

    public Map asMap() {
        Map map = new LinkedHashMap();
        for (Map.Entry<Preferences.Key<?>, Object> entry : real.asMap().entrySet()) {
            map.put(new MediaCache(entry.getKey()), entry.getValue());
        }
        return map;
    }
}

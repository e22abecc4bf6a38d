// Stand-in for a minified name: androidx.datastore.preferences.core.Preferences under the name c6.c_2
// (a = asMap()). Holds the real Preferences (an abstract class the DataStore makes), of(prefs).
package c6;

import androidx.datastore.preferences.core.Preferences;
import java.util.Map;

public final class c_2 {
    public final Preferences real;

    private c_2(Preferences real) {
        this.real = real;
    }

    public static c_2 of(Preferences preferences) {
        return preferences == null ? null : new c_2(preferences);
    }

    /** asMap() */
    public Map<Preferences.Key<?>, Object> a() { return real.asMap(); }
}

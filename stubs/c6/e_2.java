// Stand-in for a minified name: androidx.datastore.preferences.core.Preferences.Key under the name c6.e_2
// (a = name). Holds the real key.
package c6;

import androidx.datastore.preferences.core.Preferences;

public final class e_2 {
    public final Preferences.Key<?> real;
    public final String a;

    public e_2(Preferences.Key<?> real) {
        this.real = real;
        this.a = real.getName();
    }
}

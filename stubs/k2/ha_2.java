// Stand-in for a minified name: androidx.compose.material3.Typography under the name k2.ha_2 (the class
// app.sticker.ha_2 under another package; same fields a..o and getters).
package k2;

import androidx.compose.material3.Typography;

public final class ha_2 extends app.sticker.ha_2 {
    private ha_2(Typography real) {
        super(real);
    }

    private static volatile ha_2 last;

    /** The stand-in of a real Typography (the last one is kept). */
    public static ha_2 of(Typography typography) {
        ha_2 cached = last;
        if (cached != null && cached.real == typography) return cached;
        return last = new ha_2(typography);
    }
}

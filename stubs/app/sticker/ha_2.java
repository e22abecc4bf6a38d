// Stand-in for a minified name: androidx.compose.material3.Typography under the name app.sticker.ha_2
// (the real class is final: this holds one; fields a..o are its fifteen styles in declaration order,
// displayLarge .. labelSmall, as j4.o0; b(), c(), d() are getters the callers use as methods).
package app.sticker;

import androidx.compose.material3.Typography;

public class ha_2 {
    /** The real Typography. */
    public final Typography real;

    public final j4.o0 a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    protected ha_2(Typography real) {
        this.real = real;
        a = new j4.o0(real.getDisplayLarge());
        b = new j4.o0(real.getDisplayMedium());
        c = new j4.o0(real.getDisplaySmall());
        d = new j4.o0(real.getHeadlineLarge());
        e = new j4.o0(real.getHeadlineMedium());
        f = new j4.o0(real.getHeadlineSmall());
        g = new j4.o0(real.getTitleLarge());
        h = new j4.o0(real.getTitleMedium());
        i = new j4.o0(real.getTitleSmall());
        j = new j4.o0(real.getBodyLarge());
        k = new j4.o0(real.getBodyMedium());
        l = new j4.o0(real.getBodySmall());
        m = new j4.o0(real.getLabelLarge());
        n = new j4.o0(real.getLabelMedium());
        o = new j4.o0(real.getLabelSmall());
    }

    private static volatile ha_2 last;

    /** The stand-in of a real Typography (the last one is kept, as a theme rarely changes). */
    public static ha_2 of(Typography typography) {
        ha_2 cached = last;
        if (cached != null && cached.real == typography && cached.getClass() == ha_2.class) return cached;
        return last = new ha_2(typography);
    }

    /** bodySmall (used for footnotes and hints). */
    public j4.o0 b() { return l; }

    /** labelMedium. */
    public j4.o0 c() { return n; }

    /** labelSmall. */
    public j4.o0 d() { return o; }

    @Override public boolean equals(Object other) { return other instanceof ha_2 && ((ha_2) other).real.equals(real); }
    @Override public int hashCode() { return real.hashCode(); }
    @Override public String toString() { return real.toString(); }
}

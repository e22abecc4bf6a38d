// Stand-in for a minified name: androidx.compose.material3.ColorScheme under the name k2.e1_2 (the real
// class is final: this holds one; Q and V are the callers' caches of the TopAppBar and NavigationBarItem
// default colors, as the real ColorScheme caches them).
package k2;

import androidx.compose.material3.ColorScheme;
import java.util.Map;
import java.util.WeakHashMap;

public final class e1_2 {
    /** The real ColorScheme. */
    public final ColorScheme real;

    /** Cached default TopAppBar colors (app.sticker.fa_2). */
    public app.sticker.fa_2 Q;

    /** Cached default NavigationBarItem colors (app.sticker.n5_2). */
    public app.sticker.n5_2 V;

    private e1_2(ColorScheme real) {
        this.real = real;
    }

    private static final Map<ColorScheme, java.lang.ref.WeakReference<e1_2>> CACHE = new WeakHashMap<>();

    /** The stand-in of a real ColorScheme: one per scheme while it is in use, so the caches persist. */
    public static e1_2 of(ColorScheme scheme) {
        if (scheme == null) return null;
        synchronized (CACHE) {
            java.lang.ref.WeakReference<e1_2> ref = CACHE.get(scheme);
            e1_2 holder = ref == null ? null : ref.get();
            if (holder == null || holder.real != scheme) {
                holder = new e1_2(scheme);
                CACHE.put(scheme, new java.lang.ref.WeakReference<>(holder));
            }
            return holder;
        }
    }

    /** A scheme the callers hand over (this stand-in or a real one) as the real one. */
    public static ColorScheme real(Object scheme) {
        return scheme == null ? null : scheme instanceof ColorScheme ? (ColorScheme) scheme : ((e1_2) scheme).real;
    }

    @Override public boolean equals(Object o) { return o instanceof e1_2 && ((e1_2) o).real == real; }
    @Override public int hashCode() { return System.identityHashCode(real); }
    @Override public String toString() { return real.toString(); }
}

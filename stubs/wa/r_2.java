// Stand-in for a minified name: com.google.android.gms.common.internal.Preconditions under the name
// wa.r_2 (d = checkNotEmpty, f/g = checkNotNull, h = checkState).
package wa;

import com.google.android.gms.common.internal.Preconditions;

public final class r_2 {
    private r_2() {}

    /** checkNotEmpty(s, message) */
    public static String d(String s, Object message) { return Preconditions.checkNotEmpty(s, message); }

    /** checkNotNull(x) */
    public static <T> T f(T x) { return Preconditions.checkNotNull(x); }

    /** checkNotNull(x, message) */
    public static <T> T g(T x, Object message) { return Preconditions.checkNotNull(x, message); }

    /** checkState(condition, message) */
    public static void h(String message, boolean condition) { Preconditions.checkState(condition, message); }
}

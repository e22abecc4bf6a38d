// Stand-in for a minified name: androidx.media3.common.util.Assertions under the name u6.a_2
// (e = checkArgument).
package u6;

import androidx.media3.common.util.Assertions;

public final class a_2 {
    private a_2() {}

    /** checkArgument(expression) */
    public static void e(boolean expression) {
        Assertions.checkArgument(expression);
    }
}

// Stand-in for androidx.compose.runtime.Updater under the minified package o2 (set = Updater.set;
// G = updateChangedFlags, as the decompiled code calls it here).
package o2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class Updater {
    private Updater() {}

    public static void set(Object value, Function2 block, Composer composer) { y_2.D(value, block, composer); }

    public static int G(int flags) { return y_2.G(flags); }
}

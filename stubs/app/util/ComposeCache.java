// Stand-in for a minified name: an R8 outline class under the name app.util.ComposeCache (concat = the
// string concatenation step, a + b + c; applyKeyHash = the composite-key-hash step of Updater.set).
package app.util;

public final class ComposeCache {
    private ComposeCache() {}

    /** a + b + c, as String concatenation writes it (a null part gives "null"). */
    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** The composite-key-hash step of Updater.set (as ga.ComposerHelpers.applyKeyHash). */
    public static void applyKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 block) {
        ga.ComposerHelpers.applyKeyHash(hash, composer, value, block);
    }
}

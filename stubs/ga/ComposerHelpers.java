// Stand-in for a made-up name under the minified package ga: ga.ComposerHelpers, the R8 outline steps
// of inlined Compose layout code (as helpers.ComposeHelpers / ga.c_2): applyKeyHash = the
// composite-key-hash step of Updater.set, endGroups = end three groups or nodes in order (true ends a
// node, false a group).
package ga;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class ComposerHelpers {
    private ComposerHelpers() {}

    public static void applyKeyHash(int hash, Composer composer, int value, Function2 block) {
        c_2.s(hash, composer, value, block);
    }

    public static void endGroups(Composer composer, boolean first, boolean second, boolean third) {
        helpers.ComposeHelpers.endGroups(composer, first, second, third);
    }
}

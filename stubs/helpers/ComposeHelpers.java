// Stand-in for a made-up name: helpers.ComposeHelpers, the R8 outline steps of inlined Compose layout
// code, as ga.c_2: setCompositeKeyHash / updateKeyHash = the composite-key-hash step of Updater.set,
// invokeContent = call the inner content then end its group, endGroups = end three groups or nodes in
// order (true ends a node, false a group).
package helpers;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import o2.r_2;

@SuppressWarnings("rawtypes")
public final class ComposeHelpers {
    private ComposeHelpers() {}

    public static void setCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        ga.c_2.s(hash, composer, value, block);
    }

    public static void updateKeyHash(int hash, Composer composer, int value, Function2 block) {
        ga.c_2.s(hash, composer, value, block);
    }

    public static void invokeContent(int changed, Function2 content, Composer composer, boolean isNode) {
        ga.c_2.r(changed, content, composer, isNode);
    }

    public static void endGroups(Composer composer, boolean first, boolean second, boolean third) {
        r_2 wrapped = r_2.wrap(composer);
        wrapped.q(first);
        wrapped.q(second);
        wrapped.q(third);
    }
}

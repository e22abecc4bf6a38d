// Stand-in for an R8 outline under an invented name: the composite-key-hash step of Updater.set
// (the same step as ga.c_2.s), as UiComponents calls it.
package app.compose;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeUpdates {
    private ComposeUpdates() {}

    /** Updater.set of the composite key hash, after its check: remember it and apply it. */
    public static void setKeyHash(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(hash);
        composer.apply(value, block);
    }
}

// Stand-in for a made-up name: androidx.compose.runtime's updateChangedFlags under the name
// app.ui2.Updater (rememberInt), as o2.y_2.G.
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class Updater {
    private Updater() {}

    /** updateChangedFlags: the changed bits a call passes on. */
    public static int rememberInt(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}

// Stand-in for a minified name: a2.j0_2, an R8-merged class of DisposableEffect results (the kind
// int numbers them). Kind 8: rememberLauncherForActivityResult's onDispose, which unregisters the
// launcher its holder (h.a_2) keeps.
package a2;

import androidx.compose.runtime.DisposableEffectResult;

public final class j0_2 implements DisposableEffectResult {
    public final int kind;
    public final h.a_2<?> holder;

    public j0_2(int kind, h.a_2<?> holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void dispose() {
        holder.unregister();
    }
}

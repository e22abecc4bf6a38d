// Part of the Compose runtime stand-ins (o2.y_2.n): the coroutine scope that the decompiled code
// remembers in place of rememberCoroutineScope, cancelled when it leaves the composition.
package o2;

import androidx.compose.runtime.RememberObserver;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CompositionScope implements ug.w_2, RememberObserver {
    private final CoroutineScope scope;

    CompositionScope(CoroutineScope scope) { this.scope = scope; }

    @Override public CoroutineContext getCoroutineContext() { return scope.getCoroutineContext(); }
    @Override public void onRemembered() {}
    @Override public void onForgotten() { CoroutineScopeKt.cancel(scope, null); }
    @Override public void onAbandoned() { CoroutineScopeKt.cancel(scope, null); }
}

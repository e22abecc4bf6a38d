// Stand-in for a made-up name: androidx.compose.foundation.gestures.ForEachGestureKt under the name
// app.support2.FlowHelpers (runWithContext = awaitEachGesture(block), in the form of Java callers that
// hand on their continuation). Hands on to the real awaitEachGesture through kb.ib_2.
package app.support2;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FlowHelpers {
    private FlowHelpers() {}

    /** PointerInputScope.awaitEachGesture(block); gives COROUTINE_SUSPENDED as the library does. */
    public static Object runWithContext(PointerInputScope scope, Function2 block, Continuation continuation) {
        return kb.ib_2.b(scope, block, continuation);
    }
}

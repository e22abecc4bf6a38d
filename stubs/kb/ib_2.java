// Stand-in for a minified name: androidx.compose.foundation.gestures.ForEachGestureKt under the name
// kb.ib_2 (b = awaitEachGesture(block)). Hands on to the real awaitEachGesture.
package kb;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ib_2 {
    private ib_2() {}

    /** PointerInputScope.awaitEachGesture(block); suspends (COROUTINE_SUSPENDED) as the library does. */
    public static Object b(PointerInputScope scope, Function2 block, Continuation continuation) {
        return ForEachGestureKt.awaitEachGesture(scope, block, continuation);
    }
}

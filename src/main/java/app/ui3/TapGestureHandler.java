/*
 * Single shared pointer-input handler that builds a fresh p1.v1_2 block on each call and runs it
 * through the scope's N0 suspend call.
 */
package app.ui3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TapGestureHandler implements PointerInputEventHandler {

    public static final TapGestureHandler INSTANCE;

    static {
        INSTANCE = new TapGestureHandler();
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        p1.v1_2 gestureBlock = new p1.v1_2(2, null, 1);
        // The scope must be a t3.g0_2 or the cast throws.
        Object result = ((t3.g0_2)scope).N0(gestureBlock, continuation);
        // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends too; any other
        // result means N0 finished, and Unit is returned.
        if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

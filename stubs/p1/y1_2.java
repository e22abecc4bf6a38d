// Stand-in for a minified name: androidx.compose.foundation.gestures.TapGestureDetectorKt under the
// name p1.y1_2 (d = detectTapGestures(onLongPress, onPress, onTap) with the library's default mask).
// This version has no onDoubleTap parameter (it stays null); the mask keeps the library's bit
// positions. Hands on to the real detectTapGestures.
package p1;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import java.lang.invoke.MethodHandle;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import standin.compose.Lib;

@SuppressWarnings("rawtypes")
public final class y1_2 {
    private y1_2() {}

    private static final MethodHandle DETECT_TAP_GESTURES_DEFAULT = Lib.find(TapGestureDetectorKt.class, "detectTapGestures$default",
            Object.class, PointerInputScope.class, Function1.class, Function1.class, Function3.class, Function1.class,
            Continuation.class, int.class, Object.class);

    /** detectTapGestures(onDoubleTap = null, onLongPress, onPress, onTap); suspends as the library does. */
    public static Object d(PointerInputScope scope, Function1 onLongPress, Function3 onPress, Function1 onTap,
                           Continuation continuation, int defaults) {
        try {
            return DETECT_TAP_GESTURES_DEFAULT.invokeExact(scope, (Function1) null, onLongPress, onPress, onTap, continuation,
                    defaults | 1, (Object) null);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }
}

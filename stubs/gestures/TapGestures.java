// Stand-in for a made-up name: androidx.compose.foundation.gestures.TapGestureDetectorKt under the name
// gestures.TapGestures (detectDefault = detectTapGestures(onDoubleTap, onLongPress, onTap) with the
// library's default mask; onPress is always the library's default). Each callback gets the position as
// a geometry.Offset. Hands on to the real detectTapGestures.
package gestures;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import geometry.Offset;
import java.lang.invoke.MethodHandle;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import standin.compose.Lib;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TapGestures {
    private TapGestures() {}

    private static final MethodHandle DETECT_TAP_GESTURES_DEFAULT = Lib.find(TapGestureDetectorKt.class, "detectTapGestures$default",
            Object.class, PointerInputScope.class, Function1.class, Function1.class, Function3.class, Function1.class,
            Continuation.class, int.class, Object.class);

    /** detectTapGestures(onDoubleTap, onLongPress, onTap); suspends as the library does. */
    public static Object detectDefault(PointerInputScope scope, Function1 onDoubleTap, Function1 onLongPress, Function1 onTap,
                                       Continuation continuation, int defaults) {
        try {
            return DETECT_TAP_GESTURES_DEFAULT.invokeExact(scope, withOffset(onDoubleTap), withOffset(onLongPress), (Function3) null,
                    withOffset(onTap), continuation, defaults | 4, (Object) null);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    private static Function1 withOffset(Function1 callback) {
        return callback == null ? null : (Function1) position -> callback.invoke(Offset.of(position));
    }
}

// Stand-in for a minified name: the awaitEachGesture block of
// androidx.compose.foundation.gestures.detectTransformGestures (TransformGestureDetectorKt's
// detectTransformGestures$2 lambda) under the name p1.z1_2, made as z1_2(continuation, onGesture).
// It is the library's own block (panZoomLock false), built for that onGesture; invoke hands on to it.
package p1;

import java.lang.reflect.Constructor;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class z1_2 implements Function2 {
    private static final Constructor<?> BLOCK;

    static {
        try {
            Class<?> block = Class.forName("androidx.compose.foundation.gestures.TransformGestureDetectorKt$detectTransformGestures$2");
            BLOCK = block.getDeclaredConstructor(boolean.class, Function4.class, Continuation.class);
            BLOCK.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new LinkageError("Compose foundation's detectTransformGestures block not found", e);
        }
    }

    public final Function2 real;

    public z1_2(Continuation continuation, Function4 onGesture) {
        try {
            this.real = (Function2) BLOCK.newInstance(false, onGesture, continuation);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public Object invoke(Object awaitPointerEventScope, Object continuation) {
        return real.invoke(awaitPointerEventScope, continuation);
    }
}

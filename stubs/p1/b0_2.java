// Stand-in for a minified name: p1.b0_2, the per-gesture block of detectTapAndPress (await the first
// down, run onPress, wait for up or cancellation, then onTap), run as the library's own class
// TapGestureDetectorKt$detectTapAndPress$2$1. Handed to awaitEachGesture (kb.ib_2.b).
package p1;

import kotlin.jvm.functions.Function2;
import standin.compose.Hidden;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class b0_2 implements Function2<Object, Object, Object> {
    private final Function2 real;

    /** (coroutine scope, onPress, onTap, press scope, continuation) */
    public b0_2(Object scope, Object onPress, Object onTap, x0_2 pressScope, kotlin.coroutines.Continuation continuation) {
        this.real = (Function2) Hidden.make("androidx.compose.foundation.gestures.TapGestureDetectorKt$detectTapAndPress$2$1",
                scope, onPress, onTap, pressScope.real, continuation);
    }

    /** (AwaitPointerEventScope, continuation) */
    @Override public Object invoke(Object awaitScope, Object continuation) {
        return real.invoke(awaitScope, continuation);
    }
}

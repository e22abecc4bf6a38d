/*
 * Pointer input handler with two modes, fixed by which constructor is used. The image constructor
 * sets classId 0, and each invocation waits in the pointer scope with a transform-mode
 * ImageTransformLambda that updates three holders. The other constructor sets classId 1 and hands
 * hue, saturation, brightness and the colour callback to a p1.c0_2 together with the scope.
 * updateColor turns a touch position into hue and saturation and reports the resulting colour.
 */
package app.chat.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import app.chat.AppHelpers;
import kotlin.Unit;

public final class RotationGestureHandler implements PointerInputEventHandler {
    public final int classId;
    public final Object target;
    public final o2.f1_2 first;
    public final o2.f1_2 second;
    public final o2.f1_2 third;

    /**
     * These three holders become ImageTransformLambda's third, fourth and fifth slots, which it
     * reads as scale, x offset and y offset.
     */
    public RotationGestureHandler(h3.f_2 imageHolder, o2.f1_2 audioPlayerControl, o2.f1_2 audioPlayerControl2, o2.f1_2 audioPlayerControl3) {
        this.classId = 0;
        this.target = imageHolder;
        this.first = audioPlayerControl;
        this.second = audioPlayerControl2;
        this.third = audioPlayerControl3;
    }

    /**
     * The arguments arrive in the order hue holder, saturation holder, colour callback, brightness
     * holder, which is how invoke's default branch reads them.
     */
    public RotationGestureHandler(o2.f1_2 audioPlayerControl, o2.f1_2 audioPlayerControl2, Function1 function1, o2.f1_2 audioPlayerControl3) {
        this.classId = 1;
        this.first = audioPlayerControl;
        this.second = audioPlayerControl2;
        this.target = function1;
        this.third = audioPlayerControl3;
    }

    // Converts a touch position into hue (angle) and saturation (distance from center) and reports the color.
    public static final void updateColor(t3.u_2 scope, o2.f1_2 hue, o2.f1_2 saturation, Function1 onColorChange, o2.f1_2 brightness, long position) {
        long packedValue = ((t3.g0_2) scope).n0;
        float centerX = ((float) ((int) (packedValue >> 32))) / 2.0f;
        // The high 32 bits of n0 give the width-like value and the low 32 bits the height-like
        // value, and halving each gives the centre.
        float centerY = ((float) ((int) (packedValue & 4294967295L))) / 2.0f;
        // The radius is the smaller half-dimension. A touch on the inscribed circle's edge
        // therefore gives a distance ratio of exactly 1.
        float fMin = Math.min(centerX, centerY);
        float dx = Float.intBitsToFloat((int) (position >> 32)) - centerX;
        double dIntBitsToFloat2 = Float.intBitsToFloat((int) (position & 4294967295L)) - centerY;
        double dIntBitsToFloat = dx;
        // atan2 gives -180 to 180 degrees. Adding 360 and taking the remainder maps that to 0 up
        // to 360, so -90 becomes 270.
        hue.g((((float) Math.toDegrees((float) Math.atan2(dIntBitsToFloat2, dIntBitsToFloat)) % 360.0f) + 360.0f) % 360.0f);
        // Example: a 400x300 area gives centre (200,150) and radius 150. A touch at (200,300)
        // gives dx 0 and dy 150, so hue is 90 and the ratio is 150/150 = 1.0, bounded by 0 and 1.
        saturation.g(kb.gb_2.b(((float) Math.hypot(dIntBitsToFloat, dIntBitsToFloat2)) / fMin, 0.0f, 1.0f));
        onColorChange.invoke(AppHelpers.hsvToRgb(hue.e(), saturation.e(), brightness.e()));
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope pointerInputScope, Continuation continuation) {
        // Both branches share one scope built from the pointer input scope.
        t3.u_2 scope = t3.g0_2.of(pointerInputScope);
        switch (this.classId) {
            case 0:
                h3.f_2 imageHolder = (h3.f_2) this.target;
                o2.f1_2 audioPlayerControl = this.first;
                o2.f1_2 audioPlayerControl2 = this.second;
                o2.f1_2 audioPlayerControl3 = this.third;
                ImageTransformLambda imageTransformLambda = new ImageTransformLambda(scope, imageHolder, audioPlayerControl, audioPlayerControl2, audioPlayerControl3, 0);
                Object objAwaitPointerEventScope = kb.ib_2.b(scope, new p1.z1_2(null, imageTransformLambda), continuation);
                // If the wait suspends, the suspension marker is returned unchanged so the caller
                // suspends as well. Otherwise the call completes with Unit.
                return objAwaitPointerEventScope == CoroutineSingletons.COROUTINE_SUSPENDED ? objAwaitPointerEventScope : Unit.INSTANCE;
            default:
                Function1 function1 = (Function1) this.target;
                o2.f1_2 brightness = this.third;
                o2.f1_2 hue = this.first;
                o2.f1_2 saturation = this.second;
                Object objAwaitPointerEventScope2 = kb.ib_2.b(scope, new p1.c0_2(scope, hue, saturation, function1, brightness, null), continuation);
                return objAwaitPointerEventScope2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objAwaitPointerEventScope2;
        }
    }
}

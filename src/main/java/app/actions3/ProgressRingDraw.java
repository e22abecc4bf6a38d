/*
 * Draw callback for the face guide. It places an oval 68% of the canvas width wide and 1.3 times
 * that tall. It darkens the canvas around the oval with a 0.6-alpha h3.q_2.b fill, then strokes
 * the oval's bounds 5 wide in 0.7-alpha h3.q_2.d. When sweep is non-null, it adds a 10-wide arc
 * over the same bounds in the colour held by size.
 */
package app.actions3;

import android.graphics.Path;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Dims everything outside the oval guide, outlines it and draws an optional progress arc around it.
public final class ProgressRingDraw implements Function1 {
    /**
     * A fraction of a full turn. Null skips the arc, and 1.0 gives 360 degrees.
     */
    public final Float sweep;
    /**
     * A packed colour value, used in invoke as the arc colour.
     */
    public final long size;

    public ProgressRingDraw(Float f, long j) {
        this.sweep = f;
        this.size = j;
    }

    @Override
    public final Object invoke(Object obj) {
        j3.d_2 drawScope = (j3.d_2) obj;
        drawScope.getClass();
        // Example: on a 1000 by 2000 canvas the oval is 680 wide and 884 tall, left is (1000 −
        // 680) / 2 = 160, and top is (2000 − 884) / 2.6 ≈ 429.2. Dividing by 2.6 rather than 2
        // places the oval above the vertical centre.
        float frameWidth = Float.intBitsToFloat((int) (drawScope.h() >> 32)) * 0.68f;
        float frameHeight = frameWidth * 1.3f;
        float frameLeft = (Float.intBitsToFloat((int) (drawScope.h() >> 32)) - frameWidth) / 2;
        float frameTop = (Float.intBitsToFloat((int) (drawScope.h() & 4294967295L)) - frameHeight) / 2.6f;
        h3.h_2 pathBuilder = h3.j_2.a();
        Path path = pathBuilder.a;
        pathBuilder.f(1);
        float canvasWidth = Float.intBitsToFloat((int) (drawScope.h() >> 32));
        float canvasHeight = Float.intBitsToFloat((int) (drawScope.h() & 4294967295L));
        // The literal 0.0f checks are never NaN, so h3.j_2.c is reached only for a NaN canvas
        // size.
        if (Float.isNaN(0.0f) || Float.isNaN(0.0f) || Float.isNaN(canvasWidth) || Float.isNaN(canvasHeight)) {
            h3.j_2.c("Invalid rectangle, make sure no value is NaN");
        }
        if (pathBuilder.b == null) {
            pathBuilder.b = new RectF();
        }
        RectF rectF = pathBuilder.b;
        rectF.getClass();
        rectF.set(0.0f, 0.0f, canvasWidth, canvasHeight);
        RectF rectF2 = pathBuilder.b;
        rectF2.getClass();
        path.addRect(rectF2, h3.j_2.b(h3.e0_2.CounterClockwise));
        float frameRight = frameLeft + frameWidth;
        float frameBottom = frameTop + frameHeight;
        // The builder's single RectF is reused. It holds the canvas bounds for addRect and is then
        // overwritten with the oval bounds, so each add must happen before the next set.
        if (pathBuilder.b == null) {
            pathBuilder.b = new RectF();
        }
        RectF rectF3 = pathBuilder.b;
        rectF3.getClass();
        rectF3.set(frameLeft, frameTop, frameRight, frameBottom);
        RectF rectF4 = pathBuilder.b;
        rectF4.getClass();
        path.addOval(rectF4, h3.j_2.b(h3.e0_2.CounterClockwise));
        j3.d_2.E(drawScope, pathBuilder, h3.q_2.c(h3.q_2.b, 0.6f, 0.0f, 0.0f, 0.0f, 14), 0.0f, null, 60);
        drawScope.p(h3.q_2.c(h3.q_2.d, 0.7f, 0.0f, 0.0f, 0.0f, 14),
                ((long) Float.floatToRawIntBits(frameLeft) << 32) | (Float.floatToRawIntBits(frameTop) & 4294967295L),
                ((long) Float.floatToRawIntBits(frameWidth) << 32) | (Float.floatToRawIntBits(frameHeight) & 4294967295L),
                new j3.h_2(5.0f, 0.0f, 0, 0, 30));
        Float progress = this.sweep;
        if (progress != null) {
            // The arc starts at -90 degrees, the top of the oval. Example: sweep 0.25 gives 90
            // degrees, a quarter of the ring.
            float sweepAngle = progress.floatValue() * 360.0f;
            long arcColor = this.size;
            j3.d_2.c0(drawScope, arcColor, -90.0f, sweepAngle, ((long) Float.floatToRawIntBits(frameLeft) << 32) | (Float.floatToRawIntBits(frameTop) & 4294967295L), ((long) Float.floatToRawIntBits(frameWidth) << 32) | (Float.floatToRawIntBits(frameHeight) & 4294967295L), 0.0f, new j3.h_2(10.0f, 0.0f, 0, 0, 30), 832);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draw callback for the document guide. It builds one path from the full canvas rectangle plus the
 * rectangle returned by KycScreensKt.documentFrame with 28-unit rounded corners, and fills that
 * path with h3.q_2.b at 0.55 alpha. It then strokes the same rounded rectangle in color, 8 wide
 * when wide is set and 5 otherwise.
 */
package app.actions3;

import android.graphics.Path;
import android.graphics.RectF;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Dims everything outside the rounded guide frame and outlines it.
public final class OvalFrameDraw implements Function1 {
    public final long color;
    public final boolean wide;

    public OvalFrameDraw(long j, boolean z) {
        this.color = j;
        this.wide = z;
    }

    @Override
    public final Object invoke(Object obj) {
        j3.d_2 drawScope = (j3.d_2) obj;
        drawScope.getClass();
        // drawScope.h() packs the width into the high 32 bits and the height into the low 32 bits
        // as float bits. Example: a 1080 by 1920 canvas unpacks to 1080f and 1920f.
        RectF computeGuideFrame = KycScreensKt.documentFrame(Float.intBitsToFloat((int) (drawScope.h() >> 32)), Float.intBitsToFloat((int) (drawScope.h() & 4294967295L)));
        float width = computeGuideFrame.width();
        float height = computeGuideFrame.height();
        float left = computeGuideFrame.left;
        float top = computeGuideFrame.top;
        h3.h_2 pathBuilder = h3.j_2.a();
        pathBuilder.f(1);
        float canvasWidth = Float.intBitsToFloat((int) (drawScope.h() >> 32));
        float canvasHeight = Float.intBitsToFloat((int) (drawScope.h() & 4294967295L));
        // The two literal 0.0f checks are never NaN, so h3.j_2.c is reached only for a NaN canvas
        // size.
        if (Float.isNaN(0.0f) || Float.isNaN(0.0f) || Float.isNaN(canvasWidth) || Float.isNaN(canvasHeight)) {
            h3.j_2.c("Invalid rectangle, make sure no value is NaN");
        }
        // The RectF on the builder is created on first use and then reused as the bounds for the
        // outer rectangle.
        if (pathBuilder.b == null) {
            pathBuilder.b = new RectF();
        }
        RectF rectF = pathBuilder.b;
        rectF.getClass();
        rectF.set(0.0f, 0.0f, canvasWidth, canvasHeight);
        Path path = pathBuilder.a;
        RectF rectF2 = pathBuilder.b;
        rectF2.getClass();
        // The outer rectangle covers the whole canvas. The rounded frame added next lies inside it
        // in the same path, which is what leaves the frame area out of the dimming fill.
        path.addRect(rectF2, h3.j_2.b(h3.e0_2.CounterClockwise));
        // Packs 28f into both halves, giving equal x and y radii; the same value is used for all
        // four corners.
        long cornerRadius = ((long) Float.floatToRawIntBits(28.0f) << 32) | (Float.floatToRawIntBits(28.0f) & 4294967295L);
        h3.h_2.a(pathBuilder, new g3.d_2(left, top, left + width, top + height, cornerRadius, cornerRadius, cornerRadius, cornerRadius));
        j3.d_2.E(drawScope, pathBuilder, h3.q_2.c(h3.q_2.b, 0.55f, 0.0f, 0.0f, 0.0f, 14), 0.0f, null, 60);
        long frameColor = this.color;
        long topLeft = ((long) Float.floatToRawIntBits(left) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
        long frameSize = ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
        long radius = ((long) Float.floatToRawIntBits(28.0f) << 32) | (Float.floatToRawIntBits(28.0f) & 4294967295L);
        j3.h_2 strokeStyle = new j3.h_2(this.wide ? 8.0f : 5.0f, 0.0f, 0, 0, 30);
        // topLeft, frameSize and radius use the same packing as the cut-out, so the outline lies
        // exactly on the cut-out edge.
        j3.d_2.a0(drawScope, frameColor, topLeft, frameSize, radius, strokeStyle, 224);
        return Unit.INSTANCE;
    }
}

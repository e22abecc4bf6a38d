/*
 * Draws a ring made of n equal arcs, starting at the top and going around clockwise in angle
 * order. The first filled arcs use color1 and the rest use color2. The stroke is 2.5 units
 * converted by b0. Arcs are inset so the stroke fits the draw area.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RingDrawer implements Function1 {
    public final long color1;
    public final long color2;
    public final int filled;
    public final int n;

    public RingDrawer(int segments, int filled, long color1, long color2) {
        this.n = segments;
        this.filled = filled;
        this.color1 = color1;
        this.color2 = color2;
    }

    @Override
    public final Object invoke(Object obj) {
        j3.d_2 drawScope = (j3.d_2) obj;
        float strokeWidth = drawScope.b0((float) 2.5d);
        int segments = this.n;
        // Counts below 1 are raised to 1, which keeps the division below from dividing by zero or
        // a negative number.
        if (segments < 1) {
            segments = 1;
        }
        float gap = 0.0f;
        if (segments != 1) {
            // A single arc has no gap, so it forms a full closed ring.
            gap = 6.0f;
        }
        // Example with 4 segments: sweep is 90. Segment 0 starts at 3 + (0 - 90) = -87, segment 1
        // starts at 3, and each is drawn over 90 - 6 = 84 degrees.
        float sweep = 360.0f / ((float) segments);
        int segment = 0;
        while (segment < segments) {
            // If filled is at least the segment count, every arc uses color1; if filled is 0 or
            // less, every arc uses color2.
            long color = segment < this.filled ? this.color1 : this.color2;
            float halfStroke = strokeWidth / 2.0f;
            // Offsets and sizes are packed as two float bit patterns in one long
            long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
            // h() packs the width in its high 32 bits and the height in its low 32 bits, each
            // stored as float bits.
            float width = Float.intBitsToFloat((int) (drawScope.h() >> 32)) - strokeWidth;
            float height = Float.intBitsToFloat((int) (drawScope.h() & 0xffffffffL)) - strokeWidth;
            j3.d_2.c0(drawScope, color, gap / 2.0f + (((float) segment) * sweep + -90.0f), sweep - gap, topLeft,
                    (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0f,
                    new j3.h_2(strokeWidth, 0.0f, 0, 0, 30), 832);
            segment++;
        }
        return Unit.INSTANCE;
    }
}

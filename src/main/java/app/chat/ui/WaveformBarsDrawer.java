/*
 * Draws one rounded bar per entry of values, side by side across the high half of h(). Each bar is
 * centred within the low half, with a height taken from its level. Bars whose start fraction is at
 * or below threshold use baseColor and the rest use highlightColor.
 */
package app.chat.ui;

import java.util.List;

import j3.DrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class WaveformBarsDrawer implements Function1 {
    public final List values;
    public final float threshold;
    public final long baseColor;
    public final long highlightColor;

    public WaveformBarsDrawer(List list, float f, long j, long j2) {
        this.values = list;
        this.threshold = f;
        this.baseColor = j;
        this.highlightColor = j2;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        List list = this.values;

        // The float in the high 32 bits of h() is split into one slot per value. For example, 300
        // and 30 values give a slot of 10. An empty list makes the division yield infinity, but
        // the loop then draws nothing.
        float barSlot = (Float.intBitsToFloat((int) (drawScope.h() >> 32)) / list.size());
        int i = 0;
        for (Object obj2 : list) {
            int i2 = i + 1;
            if (i < 0) {
                kb.w8.n();
                throw null;
            }
            int level = ((Number) obj2).intValue();
            // The level divided by 31 is passed to kb.gb_2.b with bounds 0.1 and 1.0, and the
            // result scales the low half of h(). For example, level 15 gives about 0.48 before
            // that call.
            float heightFraction = kb.gb_2.b(level / 31.0f, 0.1f, 1.0f);
            float barHeight = Float.intBitsToFloat((int) (drawScope.h() & 4294967295L)) * heightFraction;
            // The colour choice uses the start fraction i/size. With 10 bars and threshold 0.5,
            // bars 0 to 5 get baseColor and bars 6 to 9 get highlightColor.
            long color = (((float) i) / list.size()) <= this.threshold ? this.baseColor : this.highlightColor;
            // Each bar starts 20% into its slot and is 0.6 slot wide, leaving a 20% gap on each
            // side. For example, with slot 10, bar 3 starts at 32 and is 6 wide.
            float left = (i * barSlot) + (barSlot * 0.2f);
            // Half the leftover space goes above the bar, which centres it.
            float top = (Float.intBitsToFloat((int) (drawScope.h() & 4294967295L)) - barHeight) / 2;
            // Position, size and corner radius are each packed as two float bit patterns in one
            // long, with the first value in the high 32 bits, before being passed to DrawScope.a0.
            long packedLeft = ((long) Float.floatToRawIntBits(left)) << 32;
            long packedTop = Float.floatToRawIntBits(top) & 4294967295L;
            float barWidth = barSlot * 0.6f;
            long packedWidth = ((long) Float.floatToRawIntBits(barWidth)) << 32;
            long packedHeight = Float.floatToRawIntBits(barHeight) & 4294967295L;
            // The radius is 0.3 slot on both axes, which is half the bar width.
            float cornerRadius = barSlot * 0.3f;
            DrawScope.a0(drawScope, color, packedLeft | packedTop, packedWidth | packedHeight, (Float.floatToRawIntBits(cornerRadius) & 4294967295L) | (((long) Float.floatToRawIntBits(cornerRadius)) << 32), null, 240);
            i = i2;
        }
        return Unit.INSTANCE;
    }
}

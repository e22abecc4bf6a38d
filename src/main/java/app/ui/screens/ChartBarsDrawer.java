/*
 * Renders a two-series bar chart into the draw scope it receives. The width is split into one slot
 * per entry, and each entry, a pair of BigDecimals, gets two bars side by side around its slot
 * centre. A bar's height is its value divided by maxValue, times the canvas height, times the
 * value read from animation. This code reads the high 32 bits of drawScope.h() as the width and
 * the low 32 bits as the height.
 */
package app.ui.screens;

import java.math.BigDecimal;
import java.util.ArrayList;

// Draws three grid lines and two rounded bars per entry; offsets and sizes are two floats packed into a long
public final class ChartBarsDrawer implements jg.l_2 {
    public final float maxValue;
    public final m1.d_2 animation;
    public final long firstBarColor;
    public final long secondBarColor;
    public final ArrayList entries;
    public final long gridColor;

    public ChartBarsDrawer(ArrayList entries, long gridColor, float maxValue, m1.d_2 animation, long firstBarColor, long secondBarColor) {
        this.entries = entries;
        this.gridColor = gridColor;
        this.maxValue = maxValue;
        this.animation = animation;
        this.firstBarColor = firstBarColor;
        this.secondBarColor = secondBarColor;
    }

    @Override
    public final Object invoke(Object obj) {
        j3.d_2 drawScope = (j3.d_2) obj;
        drawScope.getClass();
        ArrayList arrayList = this.entries;
        int size = arrayList.size();
        // An empty list still divides by 1, so slotWidth stays finite; the entry loop then draws
        // nothing and only the grid lines appear.
        int count = size < 1 ? 1 : size;
        float slotWidth = Float.intBitsToFloat((int) (drawScope.h() >> 32)) / count;
        // Bar width is 28% of a slot, capped at b0(28). For example, a 1000-wide canvas with 5
        // entries gives slotWidth 200 and a preferred width of 56, which the cap replaces if it is
        // smaller.
        float preferredWidth = 0.28f * slotWidth;
        float barWidth = drawScope.b0(28);
        if (!(preferredWidth > barWidth)) {
            barWidth = preferredWidth;
        }
        // The lines run from x 0 to the full width at 1/4, 2/4 and 3/4 of the height; a height of
        // 400 gives y values 100, 200 and 300.
        for (int line = 1; line < 4; line++) {
            float lineY = (Float.intBitsToFloat((int) (drawScope.h() & 0xffffffffL)) * line) / 4.0f;
            long start = (Float.floatToRawIntBits(lineY) & 0xffffffffL) | ((long) Float.floatToRawIntBits(0.0f) << 32);
            float width = Float.intBitsToFloat((int) (drawScope.h() >> 32));
            long end = (Float.floatToRawIntBits((Float.intBitsToFloat((int) (drawScope.h() & 0xffffffffL)) * line) / 4.0f) & 0xffffffffL) | ((long) Float.floatToRawIntBits(width) << 32);
            j3.d_2.y(drawScope, this.gridColor, start, end, 1.0f, 0, 496);
        }
        int index = 0;
        for (Object item : arrayList) {
            int nextIndex = index + 1;
            if (index < 0) {
                kb.w8.n();
                throw null;
            }
            wf.o pair = (wf.o) item;
            BigDecimal firstValue = (BigDecimal) pair.Q;
            BigDecimal secondValue = (BigDecimal) pair.R;
            // Slot centre: with slotWidth 200, index 0 centres at 100 and index 2 at 500.
            float center = (slotWidth / 2) + (index * slotWidth);
            // A value equal to maxValue reaches the full height before the animation factor is
            // applied; value 50 against max 200 on a height of 400 gives 100.
            float firstFullHeight = Float.intBitsToFloat((int) (drawScope.h() & 0xffffffffL)) * (firstValue.floatValue() / this.maxValue);
            m1.d_2 progress = this.animation;
            float firstHeight = ((Number) progress.d()).floatValue() * firstFullHeight;
            float secondFullHeight = Float.intBitsToFloat((int) (drawScope.h() & 0xffffffffL)) * (secondValue.floatValue() / this.maxValue);
            float secondHeight = ((Number) progress.d()).floatValue() * secondFullHeight;
            // Each bar's y is the height minus the bar height, so it ends at y = height. The first
            // bar spans from barWidth+2 left of centre to 2 left of it, and the second starts 2
            // right of centre, leaving a 4-unit gap.
            float firstTop = Float.intBitsToFloat((int) (drawScope.h() & 0xffffffffL)) - firstHeight;
            j3.d_2.a0(drawScope, this.firstBarColor, (Float.floatToRawIntBits(firstTop) & 0xffffffffL) | ((long) Float.floatToRawIntBits(center - barWidth - 2.0f) << 32), (Float.floatToRawIntBits(firstHeight) & 0xffffffffL) | ((long) Float.floatToRawIntBits(barWidth) << 32), (Float.floatToRawIntBits(8.0f) & 0xffffffffL) | ((long) Float.floatToRawIntBits(8.0f) << 32), null, 240);
            j3.d_2.a0(drawScope, this.secondBarColor, (0xffffffffL & Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.h() & 0xffffffffL)) - secondHeight)) | ((long) Float.floatToRawIntBits(center + 2.0f) << 32), (Float.floatToRawIntBits(secondHeight) & 0xffffffffL) | ((long) Float.floatToRawIntBits(barWidth) << 32), (Float.floatToRawIntBits(8.0f) & 0xffffffffL) | ((long) Float.floatToRawIntBits(8.0f) << 32), null, 240);
            index = nextIndex;
        }
        return wf.y_2.a;
    }
}

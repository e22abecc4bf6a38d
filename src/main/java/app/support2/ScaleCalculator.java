/*
 * Picks a scale factor between an image and a view from a two-way mode, and lazily builds and
 * caches a delete vector icon.
 */
package app.support2;

public abstract class ScaleCalculator {
    public static n3.f_2 deleteIcon;

    public static final double computeScale(int imageWidth, int imageHeight, int viewWidth, int viewHeight, x9.f_2 scale) {
        // Integer sizes are cast to double first, so a zero image side yields Infinity or NaN
        // rather than an exception.
        double ratioW = (double) viewWidth / (double) imageWidth;
        double ratioH = (double) viewHeight / (double) imageHeight;
        // Ordinal 0 takes the larger ratio and ordinal 1 the smaller; image 200x100 in view
        // 400x400 gives ratios 2 and 4, so 4 or 2.
        int ordinal = scale.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Math.min(ratioW, ratioH);
            }
            // Any other ordinal calls a7.e_2.a() and falls back to 0.
            a7.e_2.a();
            return 0.0d;
        }
        return Math.max(ratioW, ratioH);
    }

    public static final n3.f_2 getDeleteIcon() {
        n3.f_2 cached = ScaleCalculator.deleteIcon;
        if (cached != null) {
            return cached;
        }
        n3.e_2 builder = new n3.e_2("Filled.Delete", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = n3.h0_2.a;
        h3.n0_2 fill = new h3.n0_2(h3.q_2.b);
        ff.p0_2 path = a2.k1_2.e(6.0F, 19.0F);
        path.k(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.p(8.0F);
        path.k(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.w(7.0F);
        path.o(6.0F);
        path.x(12.0F);
        path.h();
        path.s(19.0F, 4.0F);
        path.p(-3.5F);
        path.r(-1.0F, -1.0F);
        path.p(-5.0F);
        path.r(-1.0F, 1.0F);
        path.o(5.0F);
        path.x(2.0F);
        path.p(14.0F);
        path.w(4.0F);
        path.h();
        n3.e_2.a(builder, path.P, 0, fill);
        return ScaleCalculator.deleteIcon = builder.b();
    }
}

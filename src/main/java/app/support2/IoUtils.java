/*
 * Closes a w6.h_2 while ignoring a null argument and discarding any IOException. Also builds a
 * warning vector icon once from path commands and caches it statically.
 */
package app.support2;

import java.io.IOException;

public abstract class IoUtils {
    public static n3.f_2 icon;
    public static n3.f_2 warningIcon;

    public static void closeQuietly(w6.h_2 closeable) {
        if (closeable != null) {
            try {
                // An IOException from close is swallowed, so callers cannot tell whether closing
                // failed.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static final n3.f_2 getWarningIcon() {
        n3.f_2 cached = IoUtils.warningIcon;
        if (cached != null) {
            return cached;
        }
        n3.e_2 builder = new n3.e_2("Filled.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int defaultFillType = n3.h0_2.a;
        h3.n0_2 fill = new h3.n0_2(h3.q_2.b);
        ff.p0_2 path = new ff.p0_2(4);
        path.s(1.0F, 21.0F);
        path.p(22.0F);
        path.q(12.0F, 2.0F);
        path.q(1.0F, 21.0F);
        path.h();
        path.s(13.0F, 18.0F);
        path.p(-2.0F);
        path.x(-2.0F);
        path.p(2.0F);
        path.x(2.0F);
        path.h();
        // ga.c_2.v continues the same path builder between the two closed shapes.
        ga.c_2.v(path, 13.0F, 14.0F, -2.0F, -4.0F);
        path.p(2.0F);
        path.x(4.0F);
        path.h();
        n3.e_2.a(builder, path.P, 0, fill);
        return IoUtils.warningIcon = builder.b();
    }
}

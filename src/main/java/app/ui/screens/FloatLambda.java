/*
 * One-argument callback that reads the current float from source on every call. Cases 0 and
 * default apply that float to an h3.i0 layer through e and f. Cases 1 and 2 return it as a packed
 * v4.j_2 instead of unit.
 */
package app.ui.screens;

public final class FloatLambda implements jg.l_2 {
    public final int caseIndex;
    public final m1.d_2 source;

    @Override
    public final Object invoke(Object obj) {
        m1.d_2 value = this.source;
        switch (this.caseIndex) {
            case 0:
                h3.i0 layer = (h3.i0) obj;
                // getClass() makes a null argument throw NullPointerException before any method is
                // called.
                layer.getClass();
                // The value is read from source separately for each setter instead of being
                // cached.
                layer.e(((Number) value.d()).floatValue());
                layer.f(((Number) value.d()).floatValue());
                return wf.y_2.a;
            case 1:
            // Cases 1 and 2 share one body, so both return the same packed result.
            case 2:
                ((v4.c_2) obj).getClass();
                // Packs the rounded value as x into the upper 32 bits, with y = 0.
                return new v4.j_2((long) lg.a_2.b(((Number) value.d()).floatValue()) << 32);
            default:
                h3.i0 otherLayer = (h3.i0) obj;
                otherLayer.getClass();
                otherLayer.e(((Number) value.d()).floatValue());
                otherLayer.f(((Number) value.d()).floatValue());
                return wf.y_2.a;
        }
    }

    /**
     * Parameters arrive as (source, caseIndex).
     */
    public FloatLambda(m1.d_2 source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }
}

// Stand-in for a minified name: an R8 outline class under the name a2.k1_2, as its callers show it:
// b = one hashCode step ((h + s.hashCode()) * m), c = the resume of a call that returns Nothing
// (rethrows a failed result, else gives KotlinNothingValueException to throw), and the shared steps of
// material-icons paths on ff.p0_2 (the PathBuilder stand-in): e = a new path at moveTo(x, y), f = a new
// path at moveTo(x1, y1) then lineTo(x2, y2), q = lineTo(x1, y1), lineTo(x2, y2), close().
package a2;

public final class k1_2 {
    private k1_2() {}

    public static int b(int h, int m, String s) { return (h + s.hashCode()) * m; }

    /** PathBuilder().moveTo(x, y) (added by the Compose UI stand-ins: ff.p0_2 is the PathBuilder). */
    public static ff.p0_2 e(float x, float y) { return new ff.p0_2(0).s(x, y); }

    /** PathBuilder().moveTo(x1, y1).lineTo(x2, y2) */
    public static ff.p0_2 f(float x1, float y1, float x2, float y2) {
        return new ff.p0_2(0).s(x1, y1).q(x2, y2);
    }

    /** path.lineTo(x1, y1).lineTo(x2, y2).close() */
    public static void q(ff.p0_2 path, float x1, float y1, float x2, float y2) {
        path.q(x1, y1).q(x2, y2).h();
    }

    public static Throwable c(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        return new kotlin.KotlinNothingValueException();
    }
}

// Stand-in for a minified name: zxing's ResultPoint under the name qd.ResultPoint, with its x and y
// readable as fields (as the app's decoders read them). It is a real zxing ResultPoint.
package qd;

public class ResultPoint extends com.google.zxing.ResultPoint {
    public final float x;
    public final float y;

    public ResultPoint(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }

    /** A real zxing point as a qd.ResultPoint (null stays null). */
    public static ResultPoint of(com.google.zxing.ResultPoint point) {
        if (point == null || point instanceof ResultPoint) {
            return (ResultPoint) point;
        }
        return new ResultPoint(point.getX(), point.getY());
    }

    /** Real zxing points as qd.ResultPoint ones. */
    public static ResultPoint[] of(com.google.zxing.ResultPoint[] points) {
        ResultPoint[] out = new ResultPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            out[i] = of(points[i]);
        }
        return out;
    }
}

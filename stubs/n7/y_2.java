// Stand-in for a minified name: zxing's WhiteRectangleDetector under the name n7.y_2 (b = detect, its
// corner points as qd.ResultPoint), handing on to the real detector it wraps.
package n7;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class y_2 {
    public final WhiteRectangleDetector real;

    public y_2(WhiteRectangleDetector real) {
        this.real = real;
    }

    /** detect(): the four corners of the white rectangle around the symbol. */
    public qd.ResultPoint[] b() throws NotFoundException {
        return qd.ResultPoint.of(real.detect());
    }
}

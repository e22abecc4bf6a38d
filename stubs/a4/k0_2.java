// Stand-in for a minified name: R8 outlines of media3's performance-point check under the name a4.k0_2
// (b = the probe point 1280x720 at 60 fps that media3's MediaCodecPerformancePointCoverageProvider asks
// the decoders to cover; g = an outline whose result its caller drops, nothing to do here).
package a4;

import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;

public final class k0_2 {
    private k0_2() {}

    public static void g() {}

    public static PerformancePoint b() {
        return new PerformancePoint(1280, 720, 60);
    }
}

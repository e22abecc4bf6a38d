/*
 * Packs two floats into one long, probes whether any AVC decoder's performance points cover a
 * reference point, and lazily builds and caches the text-fields icon.
 */
package app.support2;

import android.media.MediaCodecInfo;
import java.util.List;

public abstract class VideoCodecSupport {

    public static n3.f_2 _textFields;

    public static final long packFloats(float first, float second) {
        // The raw bits keep NaN payloads instead of converting them to the canonical NaN.
        long high = Float.floatToRawIntBits(first);
        // The mask stops sign extension of the low int: for second = -1.0f the bits 0xBF800000
        // would otherwise widen to 0xFFFFFFFFBF800000 and overwrite the high half. Example: (1.0f,
        // 2.0f) packs to 0x3F80000040000000.
        return Float.floatToRawIntBits(second) & 0xffffffffL | high << 32;
    }

    // 0: no performance points known, 1: known but none covers the probe point, 2: covered.
    public static int queryPerformanceLevel(boolean secure) {
        try {
            r6.r_2 builder = new r6.r_2();
            builder.m = r6.m0_2.m("video/avc");
            r6.s_2 format = new r6.s_2(builder);
            String str = format.n;
            // When the built format has no MIME type, there is nothing to look up, so the answer
            // is 0.
            if (str == null) {
                return 0;
            }
            List decoderInfos = e7.x_2.d(secure, false, str);
            String alternateCodec = e7.x_2.b(format);
            // If there is no alternate codec, the empty ub.g1_2.T is used, so the combined list
            // holds only the primary decoders.
            List decoderInfos2 = alternateCodec == null ? ub.g1_2.T : e7.x_2.d(secure, false, alternateCodec);
            ub.j0_2 builder2 = ub.l0_2.o();
            builder2.d(decoderInfos);
            builder2.d(decoderInfos2);
            ub.g1_2 build = builder2.g();
            // Primary decoders come before alternate ones, and the first decoder with a non-empty
            // point list decides the answer; later decoders are never examined.
            for (int i = 0; i < build.S; i++) {
                MediaCodecInfo.VideoCapabilities videoCapabilities = ((e7.p_2) build.get(i)).d.getVideoCapabilities();
                if (videoCapabilities != null) {
                    List supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
                    if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
                        // a4.k0_2.g() is called before a4.k0_2.b() supplies the point that each
                        // supported point is tested against.
                        a4.k0_2.g();
                        MediaCodecInfo.VideoCapabilities.PerformancePoint currentPoint = a4.k0_2.b();
                        for (int j = 0; j < supportedPerformancePoints.size(); j++) {
                            if (((MediaCodecInfo.VideoCapabilities.PerformancePoint) supportedPerformancePoints.get(j)).covers(currentPoint)) {
                                return 2;
                            }
                        }
                        // This decoder lists performance points, but none covers the probe point.
                        return 1;
                    }
                }
            }
            return 0;
        } catch (e7.v_2 ignored) {
            return 0;
        }
    }

    public static final n3.f_2 getTextFields() {
        // Built once and then stored in _textFields for every later call.
        n3.f_2 cached = _textFields;
        if (cached != null) {
            return cached;
        }
        n3.e_2 builder = new n3.e_2("Filled.TextFields", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = n3.h0_2.a;
        h3.n0_2 fill = new h3.n0_2(h3.q_2.b);
        // Two closed subpaths share one path and one fill, and the path is added to the builder in
        // a single call.
        ff.p0_2 path = new ff.p0_2(4);
        path.s(2.5F, 4.0F);
        path.x(3.0F);
        path.p(5.0F);
        path.x(12.0F);
        path.p(3.0F);
        path.w(7.0F);
        path.p(5.0F);
        path.w(4.0F);
        path.o(2.5F);
        path.h();
        path.s(21.5F, 9.0F);
        path.p(-9.0F);
        path.x(3.0F);
        path.p(3.0F);
        path.x(7.0F);
        path.p(3.0F);
        path.x(-7.0F);
        path.p(3.0F);
        path.w(9.0F);
        path.h();
        n3.e_2.a(builder, path.P, 0, fill);
        return _textFields = builder.b();
    }
}

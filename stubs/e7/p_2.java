// Stand-in for a minified name: media3's MediaCodecInfo under the name e7.p_2 (real = the media3 info,
// d = its capabilities, null when unknown).
package e7;

import android.media.MediaCodecInfo.CodecCapabilities;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

public final class p_2 {
    public final MediaCodecInfo real;
    public final CodecCapabilities d;

    public p_2(MediaCodecInfo real) {
        this.real = real;
        this.d = real.capabilities;
    }
}

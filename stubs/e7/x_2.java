// Stand-in for a minified name: media3's MediaCodecUtil under the name e7.x_2 (d = getDecoderInfos, its
// infos as e7.p_2, its DecoderQueryException as e7.v_2; b = getAlternativeCodecMimeType).
package e7;

import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import java.util.ArrayList;
import java.util.List;

public final class x_2 {
    private x_2() {}

    public static List<p_2> d(boolean secure, boolean tunneling, String mimeType) throws v_2 {
        List<MediaCodecInfo> infos;
        try {
            infos = MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
        } catch (MediaCodecUtil.DecoderQueryException e) {
            throw new v_2(e);
        }
        List<p_2> out = new ArrayList<>(infos.size());
        for (MediaCodecInfo info : infos) {
            out.add(new p_2(info));
        }
        return out;
    }

    public static String b(r6.s_2 format) {
        return MediaCodecUtil.getAlternativeCodecMimeType(format.real);
    }
}

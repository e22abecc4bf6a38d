// Stand-in for a minified name: media3's MimeTypes under the name r6.m0_2 (m = normalizeMimeType).
package r6;

import androidx.media3.common.MimeTypes;

public final class m0_2 {
    private m0_2() {}

    public static String m(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}

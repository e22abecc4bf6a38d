// Stand-in for a minified name: an R8 API outline under the name a7.m_2 (x = LogSessionId.equals(
// LogSessionId.LOG_SESSION_ID_NONE), as media3's MediaCodec setup checks it).
package a7;

import android.media.metrics.LogSessionId;

public final class m_2 {
    private m_2() {}

    public static boolean x(LogSessionId logSessionId) {
        return logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}

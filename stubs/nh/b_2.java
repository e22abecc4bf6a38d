// Stand-in for a minified name: okhttp3.internal.Util under the name nh.b_2 (s = readBomAsCharset,
// d = closeQuietly, b = checkDuration("timeout", seconds)).
package nh;

import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

public final class b_2 {
    private b_2() {}

    /** readBomAsCharset(source, default) */
    public static Charset s(okio.BufferedSource source, Charset charset) throws IOException {
        return okhttp3.internal.Util.readBomAsCharset(source, charset);
    }

    /** closeQuietly(closeable) */
    public static void d(Closeable closeable) { okhttp3.internal.Util.closeQuietly(closeable); }

    /** checkDuration("timeout", seconds, SECONDS): the duration in milliseconds. */
    public static int b(long seconds) { return okhttp3.internal.Util.checkDuration("timeout", seconds, TimeUnit.SECONDS); }
}

// Stand-in for a minified name: okio.BufferedSink under the name ai.l_2 (s = write(source, 0, byteCount)).
package ai;

public interface l_2 extends okio.BufferedSink {
    /** write(source, 0, byteCount); an IOException passes through unchecked, as in the Kotlin caller. */
    default okio.BufferedSink s(int byteCount, byte[] source) {
        try {
            return write(source, 0, byteCount);
        } catch (java.io.IOException e) {
            throw l_2.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}

// Stand-in for a minified name: okhttp3.internal.Util under the name nh.Util (the members
// okhttp's WebSocket code calls, by the names the decompiled code gives them).
package nh;

import java.io.Closeable;

public final class Util {
    private Util() {}

    public static final String userAgent = okhttp3.internal.Util.userAgent;

    public static void closeQuietly(Closeable closeable) { okhttp3.internal.Util.closeQuietly(closeable); }

    public static int delimiterOffset(String s, char delimiter, int startIndex, int endIndex) {
        return okhttp3.internal.Util.delimiterOffset(s, delimiter, startIndex, endIndex);
    }

    /** delimiterOffset(s, delimiter, startIndex) with the default mask of the compiled call (bit 2: endIndex = length). */
    public static int delimiterOffsetToEnd(String s, char delimiter, int startIndex, int endIndex, int mask) {
        return okhttp3.internal.Util.delimiterOffset(s, delimiter, startIndex, (mask & 4) != 0 ? s.length() : endIndex);
    }

    /** indexOfFirstNonAsciiWhitespace(s, startIndex, endIndex) */
    public static int firstNonWhitespace(int startIndex, int endIndex, String s) {
        return okhttp3.internal.Util.indexOfFirstNonAsciiWhitespace(s, startIndex, endIndex);
    }

    /** indexOfLastNonAsciiWhitespace(s, startIndex, endIndex) */
    public static int lastNonWhitespace(int startIndex, int endIndex, String s) {
        return okhttp3.internal.Util.indexOfLastNonAsciiWhitespace(s, startIndex, endIndex);
    }
}

// Stand-in for a minified name: androidx.media3.common.ParserException under the name r6.o0
// (a(cause, message) = createForMalformedContainer(message, cause)).
package r6;

import androidx.media3.common.ParserException;

public final class o0 {
    private o0() {}

    public static ParserException a(Throwable cause, String message) {
        return ParserException.createForMalformedContainer(message, cause);
    }
}

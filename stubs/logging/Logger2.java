// Stand-in for an R8 outline under the made-up name logging.Logger2: fail(message) is okhttp's and
// Firebase's `throw new IOException(message)`; reportUnhandled() is a `when` without a matching
// branch, `throw new NoWhenBranchMatchedException()`.
package logging;

import java.io.IOException;

public final class Logger2 {
    private Logger2() {}

    public static void fail(String message) throws IOException {
        throw new IOException(message);
    }

    public static void reportUnhandled() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}

// Stand-in for a minified name: androidx.compose.runtime.ComposerKt under the name o2.s_2
// (d = composeRuntimeError(message), which always throws).
package o2;

public final class s_2 {
    private s_2() {}

    /** composeRuntimeError(message): throws the runtime's IllegalStateException. */
    public static Void d(String message) {
        return androidx.compose.runtime.ComposerKt.composeRuntimeError(message);
    }
}

// Stand-in for an R8 outline under the made-up name h7.ErrorReporter: error(message) is Kotlin's
// `throw RuntimeException(message)`, as the generated uniffi bindings raise it for a bad enum tag,
// a null RustBuffer allocation or a contract version mismatch.
package h7;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static void error(String message) {
        throw new RuntimeException(message);
    }
}

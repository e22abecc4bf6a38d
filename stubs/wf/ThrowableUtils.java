// Stand-in for a minified name: kotlin.ExceptionsKt under the name wf.ThrowableUtils (stackTraceString =
// stackTraceToString).
package wf;

public final class ThrowableUtils {
    private ThrowableUtils() {}

    public static String stackTraceString(Throwable t) { return kotlin.ExceptionsKt.stackTraceToString(t); }
}

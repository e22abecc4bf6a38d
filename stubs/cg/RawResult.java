// Part of the stand-in cg.j_2: the raw form of a kotlin.Result that compiled state machines receive
// (the value itself, or a kotlin.Result.Failure holding the exception), made and read from Java, where
// the Failure class is reachable.
package cg;

public final class RawResult {
    private RawResult() {}

    /** The raw failure for an exception: a real kotlin.Result.Failure. */
    public static Object failure(Throwable exception) {
        return new kotlin.Result.Failure(exception);
    }

    /** The exception of a raw failure, or null for a raw value. */
    public static Throwable exceptionOf(Object raw) {
        return raw instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) raw).exception : null;
    }
}

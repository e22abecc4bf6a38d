// Stand-in for a minified name: kotlin.Result (static part) under the name wf.l_2 (a = exceptionOrNull).
package wf;

public final class l_2 {
    private l_2() {}

    /** Result.exceptionOrNull: the exception of a failed result, else null. */
    public static Throwable a(Object result) {
        if (result instanceof k_2) {
            return ((k_2) result).exception;
        }
        if (result instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) result).exception;
        }
        return null;
    }
}

// Stand-in for a minified name: kotlin.ResultKt under the name wf.a_2 (f = throwOnFailure).
package wf;

public final class a_2 {
    private a_2() {}

    /** throwOnFailure: rethrows the exception of a failed result (the real Result.Failure or wf.k_2). */
    public static void f(Object result) {
        if (result instanceof k_2) {
            throw sneaky(((k_2) result).exception);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}

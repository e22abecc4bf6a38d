// Stand-in for a minified name: kotlin.Result.Failure under the name wf.k_2 (a failed result holding its exception).
// kotlin.Result.Failure is final, so this is a class of the same shape; wf.l_2.a and wf.a_2.f read both.
package wf;

public final class k_2 implements java.io.Serializable {
    public final Throwable exception;

    public k_2(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && java.util.Objects.equals(exception, ((k_2) other).exception);
    }

    @Override
    public int hashCode() {
        return exception == null ? 0 : exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}

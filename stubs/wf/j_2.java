// Stand-in for a minified name: kotlin.Pair under the name wf.j_2 (P = first, Q = second).
// kotlin.Pair is final, so this is a pair of the same shape; toPair() gives the real one.
package wf;

public final class j_2<A, B> implements java.io.Serializable {
    public final A P;
    public final B Q;

    public j_2(A first, B second) {
        this.P = first;
        this.Q = second;
    }

    public A getFirst() { return P; }

    public B getSecond() { return Q; }

    public A component1() { return P; }

    public B component2() { return Q; }

    /** The real kotlin.Pair with the same values. */
    public kotlin.Pair<A, B> toPair() { return new kotlin.Pair<>(P, Q); }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof j_2)) return false;
        j_2<?, ?> o = (j_2<?, ?>) other;
        return java.util.Objects.equals(P, o.P) && java.util.Objects.equals(Q, o.Q);
    }

    @Override
    public int hashCode() { return toPair().hashCode(); }

    @Override
    public String toString() { return toPair().toString(); }
}

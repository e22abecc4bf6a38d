// Stand-in for a minified name: kotlin.Triple under the name wf.o (P = first, Q = second, R = third).
package wf;

public final class o<A, B, C> implements java.io.Serializable {
    public final A P;
    public final B Q;
    public final C R;

    public o(A first, B second, C third) {
        this.P = first;
        this.Q = second;
        this.R = third;
    }

    @Override
    public String toString() { return new kotlin.Triple<>(P, Q, R).toString(); }
}

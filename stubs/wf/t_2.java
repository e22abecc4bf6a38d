// Stand-in for a minified name: kotlin.ULong (boxed) under the name wf.t_2 (P = its data). kotlin.ULong
// is final, so this is a box of the same shape.
package wf;

public final class t_2 implements Comparable<t_2> {
    public final long P;

    public t_2(long data) {
        this.P = data;
    }

    @Override
    public int compareTo(t_2 other) { return Long.compareUnsigned(P, other.P); }

    @Override
    public boolean equals(Object other) { return other instanceof t_2 && ((t_2) other).P == P; }

    @Override
    public int hashCode() { return Long.hashCode(P); }

    @Override
    public String toString() { return Long.toUnsignedString(P); }
}

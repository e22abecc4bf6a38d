// Stand-in for a minified name: kotlin.jvm.internal.Ref.BooleanRef under the name kotlin.jvm.internal.w_2
// (P = element). Ref.BooleanRef is final, so this is a holder of the same shape.
package kotlin.jvm.internal;

public final class w_2 implements java.io.Serializable {
    public boolean P;

    @Override
    public String toString() { return String.valueOf(P); }
}

// Stand-in for a minified name: kotlin.jvm.internal.Ref.FloatRef under the name kotlin.jvm.internal.y_2
// (P = element). Ref.FloatRef is final, so this is a holder of the same shape.
package kotlin.jvm.internal;

public final class y_2 implements java.io.Serializable {
    public float P;

    @Override
    public String toString() { return String.valueOf(P); }
}

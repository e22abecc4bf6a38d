// Stand-in for a minified name: kotlin.jvm.internal.Ref.ObjectRef under the name kotlin.jvm.internal.a0_2
// (P = element). Ref.ObjectRef is final, so this is a holder of the same shape.
package kotlin.jvm.internal;

public final class a0_2 implements java.io.Serializable {
    public Object P;

    @Override
    public String toString() { return String.valueOf(P); }
}

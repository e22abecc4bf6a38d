// Stand-in for a minified name: kotlin.jvm.internal.AdaptedFunctionReference under the name
// kotlin.jvm.internal.a_2 (a bound function reference; P = its receiver). It is the real
// AdaptedFunctionReference.
package kotlin.jvm.internal;

public abstract class a_2 extends AdaptedFunctionReference {
    public final Object P;

    public a_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.P = receiver;
    }
}

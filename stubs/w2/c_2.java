// Stand-in for a minified name: androidx.compose.runtime.internal.ComposableLambdaImpl, made as
// new c_2(key, block, tracked). It hands each call on to a real ComposableLambdaImpl, whose block
// gets the composer as its o2.r_2 wrapper.
package w2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionBase;

@SuppressWarnings("rawtypes")
public class c_2 implements FunctionBase, Function2, Function3, Function4, Function5, Function6 {
    public final ComposableLambda lambda;
    private final int arity;

    public c_2(int key, Object block, boolean tracked) {
        this(new ComposableLambdaImpl(key, tracked, Adapted.of(block)), Adapted.arity(block));
    }

    c_2(ComposableLambda lambda, int arity) {
        this.lambda = lambda;
        this.arity = arity;
    }

    /** The arity of the decompiled block, as Kotlin's function-type casts ask. */
    @Override public int getArity() { return arity; }

    @Override public Object invoke(Object composer, Object changed) {
        return lambda.invoke((Composer) composer, (Integer) changed);
    }
    @Override public Object invoke(Object p1, Object composer, Object changed) {
        return lambda.invoke(p1, (Composer) composer, (Integer) changed);
    }

    /** invoke(p1, composer, changed) as the decompiled code names it. */
    public Object c(Object p1, Composer composer, int changed) {
        return lambda.invoke(p1, composer, changed);
    }
    /** invoke(p1, p2, composer, changed) as the decompiled code names it. */
    public Object b(Object p1, Object p2, Composer composer, int changed) {
        return lambda.invoke(p1, p2, composer, changed);
    }
    @Override public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return lambda.invoke(p1, p2, (Composer) composer, (Integer) changed);
    }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return lambda.invoke(p1, p2, p3, (Composer) composer, (Integer) changed);
    }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object composer, Object changed) {
        return lambda.invoke(p1, p2, p3, p4, (Composer) composer, (Integer) changed);
    }
}

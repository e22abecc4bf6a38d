// Stand-in for a minified name: androidx.compose.runtime.internal.ComposableLambdaKt
// (d = rememberComposableLambda, tracked).
package w2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import java.util.Map;
import java.util.WeakHashMap;

public final class i_2 {
    private static final Map<ComposableLambda, c_2> LAMBDAS = new WeakHashMap<>();

    private i_2() {}

    public static c_2 d(int key, Object block, Composer composer) {
        // A readable file's own composable lambda is remembered already and takes the real types: it
        // is handed on as it is (the runtime's cast of a block to one FunctionN would refuse it).
        ComposableLambda lambda = block instanceof ComposableLambda
            ? (ComposableLambda) block
            : ComposableLambdaKt.rememberComposableLambda(key, true, Adapted.of(block), composer, 0);
        synchronized (LAMBDAS) {
            return LAMBDAS.computeIfAbsent(lambda, real -> new c_2(real, Adapted.arity(block)));
        }
    }
}

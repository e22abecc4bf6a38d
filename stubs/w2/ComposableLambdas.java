// Stand-in for a minified name: androidx.compose.runtime.internal.ComposableLambdaKt under the name
// w2.ComposableLambdas (d = rememberComposableLambda, tracked), as w2.i_2.d.
package w2;

import androidx.compose.runtime.Composer;

public final class ComposableLambdas {
    private ComposableLambdas() {}

    public static c_2 d(int key, Object block, Composer composer) {
        return i_2.d(key, block, composer);
    }
}

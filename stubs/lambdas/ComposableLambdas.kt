// Stand-in for a made-up name: androidx.compose.runtime.internal.ComposableLambdaKt's
// rememberComposableLambda under the name lambdas.ComposableLambdas.remember (and rememberComposableLambda,
// with the tracked flag the callers pass; the real one is always tracked here), as w2.i_2.d.
package lambdas

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): w2.c_2 = w2.i_2.d(key, block, composer)

    @JvmStatic
    fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): w2.c_2 = w2.i_2.d(key, block, composer)
}

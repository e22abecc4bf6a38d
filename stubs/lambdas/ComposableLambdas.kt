// Stand-in for a made-up name: androidx.compose.runtime.internal.ComposableLambdaKt's
// rememberComposableLambda under the name lambdas.ComposableLambdas.remember, as w2.i_2.d.
package lambdas

import androidx.compose.runtime.Composer

object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): w2.c_2 = w2.i_2.d(key, block, composer)
}

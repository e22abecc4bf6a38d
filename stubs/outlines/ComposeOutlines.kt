// Stand-in for a made-up name: an R8 outline, the composite-key-hash step of Updater.set under the
// name outlines.ComposeOutlines.storeKeyHash, as ga.c_2.s.
package outlines

import androidx.compose.runtime.Composer

object ComposeOutlines {
    @JvmStatic
    fun storeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) =
        ga.c_2.s(hash, composer, value, block)
}

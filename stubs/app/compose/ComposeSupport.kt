// Stand-in for a made-up name: two R8 outlines under the name app.compose.ComposeSupport: applyHash =
// the composite-key-hash step of Updater.set (as helpers.ComposeHelpers.updateKeyHash), concat = string
// concatenation of three parts (as app.util.ComposeCache.concat).
package app.compose

import androidx.compose.runtime.Composer

object ComposeSupport {
    @JvmStatic fun applyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) =
        helpers.ComposeHelpers.updateKeyHash(hash, composer, value, block)

    @JvmStatic fun concat(a: Any?, b: Any?, c: Any?): String = app.util.ComposeCache.concat(a, b, c)
}

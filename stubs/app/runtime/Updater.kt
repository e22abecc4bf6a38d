// Stand-in for a made-up name: the runtime's Updater.set and updateChangedFlags under the name
// app.runtime.Updater (set, adjustFlags), as o2.y_2.D and o2.y_2.G.
package app.runtime

import androidx.compose.runtime.Composer

object Updater {
    @JvmStatic fun set(value: Any?, block: Function2<*, *, *>, composer: Composer) = o2.y_2.D(value, block, composer)
    @JvmStatic fun adjustFlags(flags: Int): Int = o2.y_2.G(flags)
}

// Stand-in for a minified name: androidx.compose.ui.platform.CompositionLocalsKt under the name a4.v1_2
// (e = LocalClipboardManager: a local whose default is the real one's current value, as an a4.i_2).
package a4

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalClipboardManager

object v1_2 {
    @Suppress("DEPRECATION")
    @JvmField
    val e: ProvidableCompositionLocal<i_2> =
        compositionLocalWithComputedDefaultOf { i_2.of(LocalClipboardManager.currentValue) }
}

// Stand-in for a minified name: androidx.compose.ui.platform.AndroidCompositionLocals_androidKt under the
// name a4.w0_2 (b = LocalContext, c = LocalResources, f = LocalView, the real locals; d =
// LocalImageVectorCache and e = LocalResourceIdCache as locals whose defaults are the caches of the real
// ones' current values, as e4.c_2 and e4.d_2).
package a4

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalView
import standin.compose.Lib
import java.util.WeakHashMap

object w0_2 {
    /** LocalContext. */
    @JvmField val b: CompositionLocal<Context> = LocalContext

    /** LocalResources. */
    @JvmField val c: CompositionLocal<Resources> = LocalResources

    /** LocalView. */
    @JvmField val f: CompositionLocal<View> = LocalView

    @Suppress("UNCHECKED_CAST")
    private fun realLocal(getter: String): CompositionLocal<Any> = Lib.find(
        "androidx.compose.ui.platform.AndroidCompositionLocals_androidKt", getter, ProvidableCompositionLocal::class.java,
    ).invoke() as CompositionLocal<Any>

    private val realVectorCache = realLocal("getLocalImageVectorCache")
    private val realIdCache = realLocal("getLocalResourceIdCache")
    private val vectorCaches = WeakHashMap<Any, e4.c_2>()
    private val idCaches = WeakHashMap<Any, e4.d_2>()

    /** LocalImageVectorCache. */
    @JvmField
    val d: ProvidableCompositionLocal<e4.c_2> = compositionLocalWithComputedDefaultOf {
        val real = realVectorCache.currentValue
        synchronized(vectorCaches) { vectorCaches.getOrPut(real) { e4.c_2() } }
    }

    /** LocalResourceIdCache. */
    @JvmField
    val e: ProvidableCompositionLocal<e4.d_2> = compositionLocalWithComputedDefaultOf {
        val real = realIdCache.currentValue
        synchronized(idCaches) { idCaches.getOrPut(real) { e4.d_2() } }
    }
}

// Stand-in for a minified name: androidx.compose.ui.res.ImageVectorCache.Key under the name e4.b_2
// (theme, resource id).
package e4

import android.content.res.Resources

data class b_2(@JvmField val a: Resources.Theme, @JvmField val b: Int)

// Stand-in for a minified name: androidx.compose.ui.graphics.AndroidPath under the name h3.h_2 (a = its
// android Path, b = its scratch RectF, f = setFillType; static a = addRoundRect); real() is the library's
// AndroidPath of that android Path.
package h3

import android.graphics.RectF
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import standin.compose.Lib

class h_2(@JvmField val a: android.graphics.Path) {
    /** The scratch rectangle the path's add functions fill. */
    @JvmField var b: RectF? = null

    private val path = AndroidPath(a)

    fun real(): AndroidPath = path

    /** setFillType (0 = NonZero, 1 = EvenOdd). */
    fun f(fillType: Int) { SET_FILL_TYPE.invoke(path, fillType) }

    companion object {
        private val SET_FILL_TYPE = Lib.virtual(AndroidPath::class.java, "setFillType-oQ8Xj4U", Void.TYPE, Int::class.java)

        /** addRoundRect(roundRect) with the default direction. */
        @JvmStatic fun a(path: h_2, roundRect: g3.d_2) { path.path.addRoundRect(roundRect.real()) }

        /** A path the callers hand over (this stand-in or a real Path) as the real one. */
        @JvmStatic fun real(path: Any?): Path? = when (path) {
            null -> null
            is Path -> path
            is h_2 -> path.path
            else -> throw IllegalArgumentException("not a Path: $path")
        }
    }
}

// Stand-in for a minified name: androidx.compose.ui.graphics.AndroidImageBitmap under the name h3.f_2
// (a = its android Bitmap); real() is the library's ImageBitmap of that bitmap (asImageBitmap).
package h3

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

class f_2(@JvmField val a: Bitmap) {
    private val image: ImageBitmap = a.asImageBitmap()

    fun real(): ImageBitmap = image

    override fun equals(other: Any?): Boolean = other is f_2 && other.a == a
    override fun hashCode(): Int = a.hashCode()

    companion object {
        /** An image the callers hand over (this stand-in or a real ImageBitmap) as the real one. */
        @JvmStatic fun real(image: Any?): ImageBitmap? = when (image) {
            null -> null
            is ImageBitmap -> image
            is f_2 -> image.image
            else -> throw IllegalArgumentException("not an ImageBitmap: $image")
        }
    }
}

// Stand-in for a minified name: androidx.compose.ui.graphics.painter.BitmapPainter under the name m3.a_2
// (image, source size packed; V = filter quality as its int): it draws through the real BitmapPainter.
package m3

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.BitmapPainter
import standin.compose.Lib

class a_2(@JvmField val image: h3.f_2, @JvmField val srcSize: Long) : b_2() {
    /** The filter quality (FilterQuality as its int; 1 = Low, the library's default). */
    @JvmField var V: Int = 1

    private var alpha = 1f
    private var colorFilter: ColorFilter? = null

    private fun real(): Painter = NEW.invokeWithArguments(image.real(), 0L, srcSize, V) as BitmapPainter

    override val intrinsicSize: Size get() = real().intrinsicSize
    override fun applyAlpha(alpha: Float): Boolean { this.alpha = alpha; return true }
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean { this.colorFilter = colorFilter; return true }
    override fun DrawScope.onDraw() {
        with(real()) { draw(size, alpha, colorFilter) }
    }

    override fun equals(other: Any?): Boolean = other is a_2 && other.image == image && other.srcSize == srcSize && other.V == V
    override fun hashCode(): Int = (image.hashCode() * 31 + srcSize.hashCode()) * 31 + V

    companion object {
        private val NEW = Lib.find(
            "androidx.compose.ui.graphics.painter.BitmapPainterKt", "BitmapPainter-QZhYCtY", BitmapPainter::class.java,
            androidx.compose.ui.graphics.ImageBitmap::class.java, Long::class.java, Long::class.java, Int::class.java,
        )
    }
}

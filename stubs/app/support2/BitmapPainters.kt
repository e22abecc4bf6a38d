// Stand-in for a made-up name: androidx.compose.ui.graphics.painter.BitmapPainterKt under the name
// app.support2.BitmapPainters (create = BitmapPainter(image, filterQuality) over the whole image, the
// filter quality as its raw int).
package app.support2

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

object BitmapPainters {
    @JvmStatic fun create(image: ImageBitmap, filterQuality: Int): BitmapPainter = BitmapPainter(
        image,
        filterQuality = when (filterQuality) {
            0 -> FilterQuality.None
            2 -> FilterQuality.Medium
            3 -> FilterQuality.High
            else -> FilterQuality.Low
        },
    )
}

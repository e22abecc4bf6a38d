// Stand-in for a minified name: androidx.compose.ui.graphics.vector.VectorPainterKt under the name n3.b_2
// (c = rememberVectorPainter(image), the painter as an m3.b_2).
package n3

import androidx.compose.runtime.Composer

object b_2 {
    @JvmStatic fun c(image: ImageVector, composer: Composer): m3.b_2 {
        return m3.b_2.of(REMEMBER.invoke(image.real, composer, 0) as androidx.compose.ui.graphics.painter.Painter)
    }

    private val REMEMBER = standin.compose.Lib.find(
        "androidx.compose.ui.graphics.vector.VectorPainterKt", "rememberVectorPainter",
        androidx.compose.ui.graphics.vector.VectorPainter::class.java,
        androidx.compose.ui.graphics.vector.ImageVector::class.java, Composer::class.java, Int::class.java,
    )
}

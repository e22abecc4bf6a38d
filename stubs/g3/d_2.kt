// Stand-in for a minified name: androidx.compose.ui.geometry.RoundRect under the name g3.d_2 (left, top,
// right, bottom and the four corner radii as raw CornerRadius longs); real() is the library's RoundRect.
package g3

import androidx.compose.ui.geometry.RoundRect
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import kotlin.jvm.internal.DefaultConstructorMarker

class d_2(
    @JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float,
    @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long,
) {
    fun real(): RoundRect = NEW.invokeWithArguments(a, b, c, d, e, f, g, h, null) as RoundRect

    override fun equals(other: Any?): Boolean = other is d_2 && other.real() == real()
    override fun hashCode(): Int = real().hashCode()
    override fun toString(): String = real().toString()

    companion object {
        private val F = Float::class.java
        private val L = Long::class.java
        private val NEW = MethodHandles.publicLookup().findConstructor(
            RoundRect::class.java,
            MethodType.methodType(Void.TYPE, F, F, F, F, L, L, L, L, DefaultConstructorMarker::class.java),
        )
    }
}

// Stand-in for a minified name: androidx.compose.ui.graphics.drawscope.Stroke under the name j3.h_2 (a =
// width, b = miter, c = cap, d = join, e = path effect; made with the library's default mask); real() is
// the library's Stroke of them.
package j3

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import kotlin.jvm.internal.DefaultConstructorMarker
import standin.compose.Lib

class h_2 private constructor(private val stroke: Stroke) : e_2 {
    /** Stroke(width, miter, cap, join) with the default mask (1 width, 2 miter, 4 cap, 8 join, 16 path effect). */
    constructor(width: Float, miter: Float, cap: Int, join: Int, mask: Int) :
        this(NEW.invokeWithArguments(width, miter, cap, join, null, mask, null) as Stroke)

    @JvmField val a: Float = stroke.width
    @JvmField val b: Float = stroke.miter
    @JvmField val c: Int = CAP.invoke(stroke) as Int
    @JvmField val d: Int = JOIN.invoke(stroke) as Int
    @JvmField val e: PathEffect? = stroke.pathEffect

    override fun real(): DrawStyle = stroke
    override fun equals(other: Any?): Boolean = other is h_2 && other.stroke == stroke
    override fun hashCode(): Int = stroke.hashCode()
    override fun toString(): String = stroke.toString()

    companion object {
        private val NEW = MethodHandles.publicLookup().findConstructor(
            Stroke::class.java,
            MethodType.methodType(
                Void.TYPE, Float::class.java, Float::class.java, Int::class.java, Int::class.java,
                PathEffect::class.java, Int::class.java, DefaultConstructorMarker::class.java,
            ),
        )
        private val CAP = Lib.virtual(Stroke::class.java, "getCap-KaPHkGw", Int::class.java)
        private val JOIN = Lib.virtual(Stroke::class.java, "getJoin-LxFBmk8", Int::class.java)
    }
}

// Stand-in for a minified name: androidx.compose.ui.graphics.Shadow under the name h3.k0_2 (a = colour,
// b = offset, raw longs; c = blur radius; d = Shadow.None); real() is the library's Shadow of them.
package h3

import androidx.compose.ui.graphics.Shadow
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import kotlin.jvm.internal.DefaultConstructorMarker
import standin.compose.Lib

class k0_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Float) {
    fun real(): Shadow = NEW.invokeWithArguments(a, b, c, null) as Shadow

    override fun equals(other: Any?): Boolean = other is k0_2 && other.a == a && other.b == b && other.c == c
    override fun hashCode(): Int = real().hashCode()
    override fun toString(): String = real().toString()

    companion object {
        private val NEW = MethodHandles.publicLookup().findConstructor(
            Shadow::class.java,
            MethodType.methodType(Void.TYPE, Long::class.java, Long::class.java, Float::class.java, DefaultConstructorMarker::class.java),
        )
        private val COLOR = Lib.virtual(Shadow::class.java, "getColor-0d7_KjU", Long::class.java)
        private val OFFSET = Lib.virtual(Shadow::class.java, "getOffset-F1C5BW0", Long::class.java)

        /** Shadow.None. */
        @JvmField val d: k0_2 = Shadow.None.let { k0_2(COLOR.invoke(it) as Long, OFFSET.invoke(it) as Long, it.blurRadius) }

        /** A shadow the callers hand over (this stand-in, a real Shadow or null) as the real one. */
        @JvmStatic fun real(shadow: Any?): Shadow? = when (shadow) {
            null -> null
            is Shadow -> shadow
            is k0_2 -> shadow.real()
            else -> throw IllegalArgumentException("not a Shadow: $shadow")
        }
    }
}

// Stand-in for a minified name: androidx.compose.ui.input.pointer.PointerInputChange under the name
// t3.r_2 (the real class is final: this holds one, real; of() gives the stand-in of a real change).
package t3

import androidx.compose.ui.input.pointer.PointerInputChange as RealPointerInputChange

open class r_2(@JvmField val real: RealPointerInputChange) {
    override fun equals(other: Any?): Boolean = other is r_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        /** The change as a t3.r_2 (a t3.PointerInputChange): itself if it is one, else a wrapper of it. */
        @JvmStatic fun of(change: Any): r_2 = PointerInputChange.of(change)
    }
}

// Stand-in for a made-up name: androidx.compose.ui.input.pointer.PointerInputChange under the name
// t3.PointerInputChange, a t3.r_2 (a() = consume(), d = pressed); every member hands on to the real
// change it holds.
package t3

import androidx.compose.ui.input.pointer.PointerInputChange as RealPointerInputChange

class PointerInputChange(real: RealPointerInputChange) : r_2(real) {
    /** pressed. */
    @JvmField val d: Boolean = real.pressed

    /** consume(). */
    fun a() { real.consume() }

    companion object {
        /** The change as a t3.PointerInputChange: itself if it is one, else a wrapper of it. */
        @JvmStatic fun of(change: Any): PointerInputChange =
            change as? PointerInputChange ?: PointerInputChange(if (change is r_2) change.real else change as RealPointerInputChange)
    }
}

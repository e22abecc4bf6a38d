// Stand-in for a minified name: androidx.compose.ui.unit.Density under the name v4.c_2 (an interface
// that extends the real one; of() gives a real Density this type by delegation).
package v4

import androidx.compose.ui.unit.Density

interface c_2 : Density {
    /** TextUnit.toPx() of a raw packed TextUnit. */
    fun s0(size: Long): Float = o.real(size).toPx()

    /** fontScale */
    fun W(): Float = fontScale

    /** Float.toSp() (pixels to sp), as a raw packed TextUnit. */
    fun L(px: Float): Long = o.raw(px.toSp())

    /** A real Density seen as a v4.c_2: every member hands on to it. */
    class Ref(@JvmField val real: Density) : c_2, Density by real

    companion object {
        @JvmStatic fun of(real: Density): c_2 = real as? c_2 ?: Ref(real)
    }
}

// Stand-in for a minified name: androidx.compose.foundation.layout.PaddingValuesImpl under the name
// s1.y0_2: real padding values seen as an s1.x0_2, every member handed on to them.
package s1

import androidx.compose.foundation.layout.PaddingValues

class y0_2 private constructor(@JvmField val real: PaddingValues) : x0_2, PaddingValues by real {
    companion object {
        /** The padding values as an s1.y0_2: itself if it is one, else a delegating wrapper. */
        @JvmStatic
        fun of(real: PaddingValues): y0_2 = real as? y0_2 ?: y0_2(real)
    }

    override fun equals(other: Any?): Boolean = if (other is y0_2) real == other.real else real == other
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()
}

// Stand-in for a minified name: androidx.compose.ui.text.font.FontWeight.Companion's weights under the
// name n4.k_2, the real FontWeight objects (as the readable files hand them to the real Text), in
// declaration order: R = Normal, S = Medium, T = SemiBold, U = Bold, V = ExtraBold, W = Black. An
// instance holds one weight (real), for the files that name n4.k_2 as a type.
package n4

import androidx.compose.ui.text.font.FontWeight

class k_2(@JvmField val real: FontWeight) {
    override fun equals(other: Any?): Boolean = other is k_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        @JvmField val R: FontWeight = FontWeight.Normal
        @JvmField val S: FontWeight = FontWeight.Medium
        @JvmField val T: FontWeight = FontWeight.SemiBold
        @JvmField val U: FontWeight = FontWeight.Bold
        @JvmField val V: FontWeight = FontWeight.ExtraBold
        @JvmField val W: FontWeight = FontWeight.Black

        /** A weight the callers hand over (a real FontWeight, this holder or null) as the real one. */
        @JvmStatic fun real(weight: Any?): FontWeight? = when (weight) {
            null -> null
            is FontWeight -> weight
            is k_2 -> weight.real
            else -> throw IllegalArgumentException("not a FontWeight: $weight")
        }
    }
}

// Stand-in for a made-up name: androidx.compose.ui.graphics.vector.ImageVector under the name
// n3.ImageVector (the real class is final: this holds one and hands it on; n3.f_2 extends it).
package n3

import androidx.compose.ui.graphics.vector.ImageVector as RealImageVector

open class ImageVector(@JvmField val real: RealImageVector) {
    /** The real ImageVector. */
    fun toImageVector(): RealImageVector = real

    override fun equals(other: Any?): Boolean = other is ImageVector && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()

    companion object {
        /** A vector the callers hand over (a stand-in or a real one) as the real ImageVector. */
        @JvmStatic fun toImageVector(vector: Any?): RealImageVector? = when (vector) {
            null -> null
            is RealImageVector -> vector
            is ImageVector -> vector.real
            else -> throw IllegalArgumentException("not an ImageVector: $vector")
        }
    }
}

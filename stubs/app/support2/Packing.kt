// Stand-in for a made-up name: androidx.compose.ui.unit.IntSize's packed long (packedValue: width in
// the upper 32 bits, height in the lower) under the name app.support2.Packing (pack).
package app.support2

import androidx.compose.ui.unit.IntSize

object Packing {
    /** The size packed into a long. */
    @JvmStatic
    fun pack(size: IntSize): Long = size.packedValue
}

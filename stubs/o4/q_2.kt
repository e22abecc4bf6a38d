// Stand-in for a minified name: androidx.compose.ui.text.input.OffsetMapping under the name o4.q_2
// (holds the real mapping; v = originalToTransformed).
package o4

import androidx.compose.ui.text.input.OffsetMapping

class q_2(@JvmField val real: OffsetMapping) {
    fun v(offset: Int): Int = real.originalToTransformed(offset)
}

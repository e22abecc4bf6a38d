// Stand-in for a minified name: androidx.compose.ui.unit.IntOffset boxed, under the name v4.j_2 (the
// packed value, x in the upper 32 bits and y in the lower; value gives the real IntOffset).
package v4

import androidx.compose.ui.unit.IntOffset

class j_2(@JvmField val a: Long) {
    /** The real IntOffset of the packed value. */
    val value: IntOffset get() = IntOffset((a shr 32).toInt(), a.toInt())
}

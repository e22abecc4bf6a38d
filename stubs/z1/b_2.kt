// Stand-in for a minified name: androidx.compose.foundation.shape.DpCornerSize under the name z1.b_2,
// made as b_2(dp) with the dp as its raw float; every member hands on to the real CornerSize(dp).
package z1

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

class b_2 private constructor(private val real: CornerSize) : CornerSize by real {
    constructor(size: Float) : this(CornerSize(size.dp))

    override fun equals(other: Any?): Boolean = if (other is b_2) real == other.real else real == other
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()
}

// Stand-in for a minified name: androidx.compose.ui.unit.TextUnit's members on its raw packed long
// under the name v4.o (b = type, raw; c = value); real/raw turn the packed long into the real
// TextUnit and back.
package v4

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object o {
    /** TextUnit.type, as its raw long (the unit bits of the packed value). */
    @JvmStatic fun b(size: Long): Long = size and 0xFF00000000L

    /** TextUnit.value. */
    @JvmStatic fun c(size: Long): Float = Float.fromBits(size.toInt())

    fun real(size: Long): TextUnit = when (b(size)) {
        0x100000000L -> c(size).sp
        0x200000000L -> c(size).em
        else -> TextUnit.Unspecified
    }

    fun raw(unit: TextUnit): Long {
        val type = when (unit.type) {
            TextUnitType.Sp -> 0x100000000L
            TextUnitType.Em -> 0x200000000L
            else -> 0L
        }
        return type or (unit.value.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

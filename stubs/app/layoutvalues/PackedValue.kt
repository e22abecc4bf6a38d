// Stand-in for a made-up name: androidx.compose.ui.unit.IntSize made from its packed long (width in
// the upper 32 bits, height in the lower) under the name app.layoutvalues.PackedValue.
package app.layoutvalues

import androidx.compose.ui.unit.IntSize

/** The real IntSize of the packed value. */
fun PackedValue(packed: Long): IntSize = IntSize((packed shr 32).toInt(), packed.toInt())

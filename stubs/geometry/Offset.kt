// Stand-in for a made-up name: androidx.compose.ui.geometry.Offset (boxed) under the name
// geometry.Offset, as Java reads it: packedValue = the packed long (x in the high 32 bits, y in the
// low); of(real) gives the stand-in of a real Offset; Zero is the real Offset.Zero, boxed.
package geometry

class Offset(@JvmField val packedValue: Long) {
    companion object {
        /** A real Offset (boxed) as a geometry.Offset. */
        @JvmStatic fun of(real: Any): Offset = real as? Offset ?: Offset((real as androidx.compose.ui.geometry.Offset).packedValue)

        /** The real Offset.Zero, boxed (for states that hold real Offsets). */
        @JvmField val Zero: Any = androidx.compose.ui.geometry.Offset.Zero
    }
}

/*
 * Passes a float to a suspend handler looked up from the node, and returns the value the handler
 * reports back. The float travels packed into a Long. Its sign is flipped both before and after
 * the call when the node's flag c is set.
 */
package app.text

import g3.b_2
import g4.j_2
import g4.k_2
import g4.v_2

class SignedFloatLambda(val outer: ScrollNodeHolder) : suspend (Float) -> Float {

    override suspend fun invoke(value: Float): Float {
        val draw = outer.node.d
        val getter = k_2.e
        @Suppress("UNCHECKED_CAST")
        val startDrawer = draw.P.g(getter) as (suspend (b_2) -> b_2)?
        if (startDrawer == null) {
            throw IllegalStateException("Required value was null.")
        }
        val reversed = outer.node.d.f(v_2.u) as j_2
        val wasNegative = reversed.c
        // A reversed axis scrolls the other way, so the delta and the result are both flipped.
        val signedX = if (wasNegative) -value else value
        // The upper 32 bits carry 0f and the lower 32 bits carry signedX; only the lower half of
        // the reply is read back.
        val offset = (java.lang.Float.floatToRawIntBits(0f).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(signedX).toLong() and 4294967295L)
        val request = b_2(offset)
        val snap = startDrawer.invoke(request)
        val encoded = snap.a
        return if (wasNegative) -java.lang.Float.intBitsToFloat((encoded and 4294967295L).toInt())
        else java.lang.Float.intBitsToFloat((encoded and 4294967295L).toInt())
    }
}

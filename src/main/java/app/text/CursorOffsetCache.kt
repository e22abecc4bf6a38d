/*
 * Keeps one float result under one integer key so that repeated queries skip work. Built over a
 * text layout, lineOffset derives the key from the offset and the query kind, and calls the layout
 * only on a miss. Built over a SignedFloatLambda, accumulate adds each value that lambda returns
 * to cachedValue.
 */
package app.text

import k4.h_2
import app.support2.t8_2

class CursorOffsetCache {
    var cachedValue: Float = 0f
    var cachedKey: Int
    val source: Any?

    constructor(source: h_2) {
        this.source = source
        // -1 equals no key built from a non-negative offset, so the first such lookup always
        // computes.
        cachedKey = -1
    }

    constructor(cachedKey: Int, source: SignedFloatLambda) {
        this.cachedKey = cachedKey
        this.source = source
    }

    fun lineOffset(offset: Int, lineBias: Boolean, store: Boolean, primary: Boolean): Float {
        val textLayout = source as h_2
        val atEdge = if (lineBias) {
            val line = t8_2.d(textLayout.f, offset, lineBias)
            val lineStart = textLayout.f.getLineStart(line)
            val innerLineEnd = textLayout.f(line)
            (offset == lineStart) || (offset == innerLineEnd)
        } else {
            false
        }

        // The key combines the offset with one of four position kinds.
        val subtag = if (primary) {
            if (atEdge) 0 else 1
        } else {
            if (atEdge) 2 else 3
        }
        // Offset 5 gives 20 for a primary lookup at a line edge and 21 for a primary lookup
        // elsewhere; the other lookup gives 22 and 23.
        val key = offset * 4 + subtag

        if (cachedKey == key) return cachedValue

        val cacheValue = if (primary) textLayout.h(offset, lineBias) else textLayout.i(offset, lineBias)
        if (store) {
            cachedKey = key
            cachedValue = cacheValue
        }
        return cacheValue
    }

    suspend fun accumulate(delta: Float) {
        val consumed = (source as SignedFloatLambda).invoke(delta)
        cachedValue += consumed
    }
}

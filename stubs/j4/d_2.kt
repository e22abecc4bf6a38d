// Stand-in for a minified name: androidx.compose.ui.text.AnnotatedString.Builder under the name j4.d_2
// (P = its text, Q = the stack of open ranges, R = every range; c = append, e = pushStyle, d = pop(index),
// f = toAnnotatedString). It keeps what the callers add and hands it on to the real Builder in f().
package j4

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle

class d_2 {
    /** The text so far. */
    @JvmField val P: java.lang.StringBuilder = java.lang.StringBuilder()

    /** The ranges still open (the style stack), the last pushed last. */
    @JvmField val Q: MutableList<Any?> = ArrayList()

    /** Every range added (j4.c_2), in the order added. */
    @JvmField val R: MutableList<Any?> = ArrayList()

    /** append(text). */
    fun c(text: String) { P.append(text) }

    /** pushStyle(style): the index to pop it with. */
    fun e(style: Any?): Int {
        val range = c_2(style, P.length, Int.MIN_VALUE, "")
        Q.add(range)
        R.add(range)
        return Q.size - 1
    }

    /** pop(index): closes the open ranges down to that one. */
    fun d(index: Int) {
        require(index < Q.size) { "$index should be less than ${Q.size}" }
        while (Q.size - 1 >= index) {
            val range = Q.removeAt(Q.size - 1) as c_2
            range.c = P.length
        }
    }

    /** toAnnotatedString(): the real AnnotatedString of the text and the ranges. */
    fun f(): g_2 {
        val builder = AnnotatedString.Builder()
        builder.append(P.toString())
        for (any in R) {
            val range = any as c_2
            val end = if (range.c == Int.MIN_VALUE) P.length else range.c
            when (val item = range.a) {
                is g0_2 -> builder.addStyle(item.real, range.b, end)
                is SpanStyle -> builder.addStyle(item, range.b, end)
                is ParagraphStyle -> builder.addStyle(item, range.b, end)
                is l_2 -> builder.addLink(item.real, range.b, end)
                is LinkAnnotation.Url -> builder.addLink(item, range.b, end)
                is LinkAnnotation.Clickable -> builder.addLink(item, range.b, end)
                is String -> builder.addStringAnnotation(range.d, item, range.b, end)
                else -> throw IllegalArgumentException("not an annotation: $item")
            }
        }
        return g_2(builder.toAnnotatedString())
    }
}

// Stand-in for a minified name: androidx.compose.ui.semantics.AccessibilityAction under the name g4.a_2
// (label, action); real() is the library's AccessibilityAction of them.
package g4

import androidx.compose.ui.semantics.AccessibilityAction

class a_2(@JvmField val a: String?, @JvmField val b: Function<Boolean>?) {
    fun real(): AccessibilityAction<Function<Boolean>> = AccessibilityAction(a, b)

    override fun equals(other: Any?): Boolean = other is a_2 && other.a == a && other.b == b
    override fun hashCode(): Int = real().hashCode()
    override fun toString(): String = real().toString()
}

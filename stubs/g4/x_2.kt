// Stand-in for a minified name: androidx.compose.ui.semantics.SemanticsPropertiesKt under the name g4.x_2
// (a = getTextLayoutResult(action), b = contentDescription, e = role as its int).
package g4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.getTextLayoutResult
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.TextLayoutResult

object x_2 {
    /** getTextLayoutResult(label = null, action). */
    @JvmStatic fun a(receiver: SemanticsPropertyReceiver, action: Function1<MutableList<TextLayoutResult>, Boolean>) {
        receiver.getTextLayoutResult(null, action)
    }

    /** contentDescription = value. */
    @JvmStatic fun b(receiver: SemanticsPropertyReceiver, value: String) {
        receiver.contentDescription = value
    }

    /** role = Role(value). */
    @JvmStatic fun e(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = i_2(role).real()
    }
}

// Stand-in for a minified name: androidx.compose.ui.semantics.SemanticsProperties under the name g4.v_2 (its keys, lettered in declaration order).
package g4

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

object v_2 {
    /** SemanticsProperties.Disabled. */
    @JvmField val i: SemanticsPropertyKey<*> = SemanticsProperties.Disabled
    /** SemanticsProperties.VerticalScrollAxisRange. */
    @JvmField val u: SemanticsPropertyKey<*> = SemanticsProperties.VerticalScrollAxisRange
    /** SemanticsProperties.EditableText. */
    @JvmField val E: SemanticsPropertyKey<*> = SemanticsProperties.EditableText
    /** SemanticsProperties.TextSelectionRange. */
    @JvmField val F: SemanticsPropertyKey<*> = SemanticsProperties.TextSelectionRange
    /** SemanticsProperties.ImeAction. */
    @JvmField val G: SemanticsPropertyKey<*> = SemanticsProperties.ImeAction
    /** SemanticsProperties.Password. */
    @JvmField val J: SemanticsPropertyKey<*> = SemanticsProperties.Password
    /** SemanticsProperties.IsEditable. */
    @JvmField val M: SemanticsPropertyKey<*> = SemanticsProperties.IsEditable
}

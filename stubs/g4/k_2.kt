// Stand-in for a minified name: androidx.compose.ui.semantics.SemanticsActions under the name g4.k_2 (its keys, lettered in declaration order, PerformImeAction left out).
package g4

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey

object k_2 {
    /** SemanticsActions.OnClick. */
    @JvmField val b: SemanticsPropertyKey<*> = SemanticsActions.OnClick
    /** SemanticsActions.OnLongClick. */
    @JvmField val c: SemanticsPropertyKey<*> = SemanticsActions.OnLongClick
    /** SemanticsActions.ScrollByOffset. */
    @JvmField val e: SemanticsPropertyKey<*> = SemanticsActions.ScrollByOffset
    /** SemanticsActions.SetSelection. */
    @JvmField val i: SemanticsPropertyKey<*> = SemanticsActions.SetSelection
    /** SemanticsActions.SetText. */
    @JvmField val j: SemanticsPropertyKey<*> = SemanticsActions.SetText
    /** SemanticsActions.InsertTextAtCursor. */
    @JvmField val n: SemanticsPropertyKey<*> = SemanticsActions.InsertTextAtCursor
    /** SemanticsActions.OnImeAction. */
    @JvmField val o: SemanticsPropertyKey<*> = SemanticsActions.OnImeAction
    /** SemanticsActions.CopyText. */
    @JvmField val p: SemanticsPropertyKey<*> = SemanticsActions.CopyText
    /** SemanticsActions.CutText. */
    @JvmField val q: SemanticsPropertyKey<*> = SemanticsActions.CutText
    /** SemanticsActions.PasteText. */
    @JvmField val r: SemanticsPropertyKey<*> = SemanticsActions.PasteText
}

package app.forms

import androidx.compose.runtime.MutableState

/** A text field's setter: [state] takes the new text (DebtFormLambda's description, kind 19). Written from that call. */
class TextChangeLambda(private val state: MutableState<*>, private val kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as MutableState<Any?>).value = text
    }
}

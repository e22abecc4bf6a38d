package app.forms

import androidx.compose.runtime.MutableState

/**
 * A text field's onValueChange that writes the typed text into [state] (the help center's new-ticket
 * form: subject, details and payment reference, WithdrawalContentLambda's branch 1). [kind] is the
 * merged lambda's case number, the same setter for each field. Written from those calls.
 */
class TextStateSetter(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        state.value = text
    }
}

package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Kind 4 toggles the selection; every other kind always overwrites it with the text.
 */
class SetTextAction(
    private val text: String,
    private val state: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 4) {
            // Picking the value that is already selected clears the selection
            state.value = if (state.value == text) null else text
        } else {
            state.value = text
        }
    }
}

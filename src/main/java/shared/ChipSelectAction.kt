package shared

import androidx.compose.runtime.MutableState

/**
 * An option chip's tap (showOptionChips): makes [key] the [selected] option and clears the
 * previous [result] (null), so it is worked out again for the new option. [form] and [kind] are
 * what the call site passes along.
 */
class ChipSelectAction(
    private val key: String,
    private val selected: MutableState<String?>,
    private val form: MutableState<*>,
    private val result: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        selected.value = key
        (result as MutableState<Any?>).value = null
    }
}

package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * A tap on one entry of showOptionMenu: makes [key] the [selected] option and closes the menu
 * ([menuState]: false when it holds a flag, otherwise null). [items] and [extraState] are what the
 * call site passes along.
 */
class OptionSelectAction(
    private val key: String,
    private val items: SnapshotStateList<*>,
    private val menuState: MutableState<*>,
    private val selected: MutableState<String>,
    private val extraState: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        selected.value = key
        (menuState as MutableState<Any?>).value = if (menuState.value is Boolean) false else null
    }
}

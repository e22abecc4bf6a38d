package app.ui.screens

import androidx.compose.runtime.MutableState

/**
 * A chip's click that selects its key, written from its call (ChatLambda case 8:
 * `KeyedStateAction(key, filter, 3)`): the filter becomes that reaction. kind only tells the
 * merged copies apart.
 */
class KeyedStateAction(private val key: Any?, private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = key
    }
}

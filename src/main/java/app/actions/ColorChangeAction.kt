package app.actions

import androidx.compose.runtime.MutableIntState

/**
 * The color wheel's pick callbacks, as `ColorChangeAction(kind, callback, state)`. Kind 22: the
 * picked color is kept in [state] and handed on to [callback], as the color sheet's wheel does.
 */
class ColorChangeAction(
    private val kind: Int,
    private val callback: (Int) -> Unit,
    private val state: MutableIntState,
) : (Int) -> Unit {

    override fun invoke(color: Int) {
        when (kind) {
            22 -> {
                state.intValue = color
                callback(color)
            }
            else -> throw IllegalArgumentException("ColorChangeAction: no kind $kind")
        }
    }
}

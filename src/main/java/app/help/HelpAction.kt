package app.help

import androidx.compose.runtime.MutableState

/**
 * A help-center button's action on [value] (written from LinkingScreenLambda's calls): [value2] 15
 * flips the Boolean it holds (show / hide); every other number clears it (closes what it opened).
 */
class HelpAction(
    val value: MutableState<Any>,
    val value2: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (value2 == 15) {
            value.value = !(value.value as Boolean)
        } else {
            (value as MutableState<Any?>).value = null
        }
    }
}

package forms

import androidx.compose.runtime.MutableState

/**
 * A text field's onValueChange that stores the typed text in [state] (the re-authentication form's
 * password, kind 13, and verification code, kind 14, in ScreenContentLambda). Written from those
 * calls; every kind stores the value as given.
 */
class StateSetter(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}

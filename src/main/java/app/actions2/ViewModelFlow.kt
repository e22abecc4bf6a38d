package app.actions2

import androidx.compose.runtime.MutableState

/**
 * The setter that the password-recovery task (reviewAndStore) calls from its finally block, as the
 * decompiled code names it.
 */
object ViewModelFlow {

    /** state.value = value: resets the recovery form's busy flag once the request has ended. */
    @JvmStatic
    fun setLoading(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}

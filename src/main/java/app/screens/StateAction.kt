package app.screens

import androidx.compose.runtime.MutableFloatState

/**
 * A progress bar's progress (kind 1: the value of [state], a MutableFloatState), as
 * WebLinkConfirmContent case 2 hands it to LinearProgressIndicator. Written from that call.
 */
class StateAction(@JvmField val state: Any?, @JvmField val kind: Int) : () -> Float {
    override fun invoke(): Float = (state as MutableFloatState).floatValue
}

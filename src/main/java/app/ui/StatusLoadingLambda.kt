package app.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import app.core.TimestampHolder
import app.ui2.PushRegistroTask

/**
 * kind 0 tracks a press in loadingState. kind 1 passes mapping.state to mappingLambda.
 */
class StatusLoadingLambda private constructor(
    private val kind: Int,
    private val loadingState: MutableState<Boolean>?,
    private val mapping: TimestampHolder?,
    private val mappingLambda: PushRegistroTask<*>?
) {

    constructor(mapping: TimestampHolder, mappingLambda: PushRegistroTask<*>) : this(1, null, mapping, mappingLambda)

    constructor(loadingState: MutableState<Boolean>) : this(0, loadingState, null, null)

    suspend fun run(scrollProvider: PressGestureScope? = null) {
        if (kind == 0) {
            // Flag stays set while the press is held
            loadingState!!.value = true
            // Suspends until the pointer lifts or the press is cancelled; the reset below runs either way.
            try {
                scrollProvider!!.awaitRelease()
            } finally {
                loadingState.value = false
            }
            return
        }

        mappingLambda!!.invoke(mapping!!.state)
    }
}

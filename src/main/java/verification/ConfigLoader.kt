/*
 * Loads a DosfaConfig into Compose state along one of two paths, fixed by the constructor used.
 * The two-state constructor picks the direct API request. The one-state constructor picks the path
 * that retries with reauthentication.
 */
package verification

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.DosfaConfig
import app.ui3.ReauthRetrier
import app.ui2.SuspendingLoader
import app.actions2.ApiRequestCoroutine
import app.support2.CoroutineRunner

class ConfigLoader private constructor(
    private val kind: Int,
    private val configState: MutableState<DosfaConfig?>,
    private val sourceState: MutableState<DosfaConfig?>
) {

    constructor(
        configState: MutableState<DosfaConfig?>,
        sourceState: MutableState<DosfaConfig?>
    ) : this(0, configState, sourceState)

    /**
     * The same state is passed for both fields, so this variant only ever writes sourceState.
     */
    constructor(sourceState: MutableState<DosfaConfig?>) : this(1, sourceState, sourceState)

    // Variant 0 returns the request's result; variant 1 stores the loaded config in its state.
    suspend fun load(): Any? {
        return if (kind == 0) {
            // also stores the result in configState before returning it, so the caller and the
            // state hold the same value.
            CoroutineRunner.runCoroutine { api -> api.configurarDosfa().also { configState.value = it } }
        } else {
            sourceState.value = ReauthRetrier.retryWithReauth { SuspendingLoader(1, null, 2)() as Any } as DosfaConfig?
            Unit
        }
    }
}

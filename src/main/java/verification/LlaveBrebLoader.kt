/*
 * Runs as a suspend lambda in one of two modes, chosen by the constructor used, and both modes
 * write into the shared keyResult and errorState. The three-state constructor selects mode 0. Mode
 * 0 refreshes through DebtUtils and then keeps collecting AppState.events with an x3_2 built from
 * the same states. The two-state constructor selects mode 1, which makes one ApiCallCoroutine(22)
 * request and stores either the response or the error.
 */
package verification

import androidx.compose.runtime.MutableState
import app.chat.ApiCallCoroutine
import app.chat.AppState
import app.support2.CoroutineRunner
import com.galbelia.app.datos.LlaveBrebRespuesta
import app.sticker.x3_2
import kotlinx.coroutines.CoroutineScope

class LlaveBrebLoader : suspend (CoroutineScope) -> Unit {
    private val variant: Int
    /**
     * Only the first constructor sets this, so only mode 0 reads it.
     */
    private lateinit var flagState: MutableState<Boolean>
    private val keyResult: MutableState<LlaveBrebRespuesta>
    private val errorState: MutableState<String?>

    constructor(
        flagState: MutableState<Boolean>,
        keyResult: MutableState<LlaveBrebRespuesta>,
        errorState: MutableState<String?>
    ) {
        this.variant = 0
        this.flagState = flagState
        this.keyResult = keyResult
        this.errorState = errorState
    }

    constructor(
        keyResult: MutableState<LlaveBrebRespuesta>,
        errorState: MutableState<String?>
    ) {
        this.variant = 1
        this.keyResult = keyResult
        this.errorState = errorState
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (this.variant != 0) invokeVariant1() else invokeVariant0()
    }

    internal suspend fun invokeVariant0() {
        val loading = flagState
        DebtUtils.refresh(loading, keyResult, errorState)
        // Keeps reacting to app events until the scope is cancelled
        AppState.events.collect(x3_2(loading, keyResult, errorState, 5))
    }

    internal suspend fun invokeVariant1() {
        try {
            val res = CoroutineRunner.callApi { ApiCallCoroutine(22).invoke(it) } as LlaveBrebRespuesta
            keyResult.value = res
        } catch (ex: Exception) {
            errorState.value = CoroutineRunner.errorMessage(ex)
            // On failure the key is replaced with a default-constructed LlaveBrebRespuesta,
            // alongside the error message.
            keyResult.value = LlaveBrebRespuesta()
        }
    }
}

/*
 * Runs as a suspend lambda in one of two modes, chosen by the constructor used. In both modes a
 * failure becomes a message in state, and loadingState is set to false when the work ends. Mode 0
 * sends extra's items as the "miembros" list to agregarMiembros for source, then calls payload.
 * Mode 1 sends input through ApiCallCoroutine(input, 9), stores the returned user with
 * SessionManager and shows a snackbar saying how the name will appear.
 */
package verification

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.support2.CoroutineRunner
import app.ui.screens.ApiCallCoroutine
import app.ui3.SessionManager
import com.galbelia.app.datos.PerfilRespuesta
import kotlinx.coroutines.CoroutineScope
import y2.p_2

class ProfileNameUpdater : suspend (CoroutineScope) -> Unit {
    private val variant: Int
    private val state: MutableState<String?>
    private val loadingState: MutableState<Boolean>
    /**
     * Only the first constructor sets payload, source and extra, and only the second sets
     * snackbarState and input; each mode reads only its own fields.
     */
    private lateinit var payload: () -> Unit
    private lateinit var source: String
    private lateinit var extra: p_2<Any?>
    private lateinit var snackbarState: SnackbarHostState
    private lateinit var input: MutableState<String>

    constructor(
        payload: () -> Unit,
        source: String,
        extra: p_2<Any?>,
        state: MutableState<String?>,
        loadingState: MutableState<Boolean>
    ) {
        this.variant = 0
        this.payload = payload
        this.source = source
        this.extra = extra
        this.state = state
        this.loadingState = loadingState
    }

    constructor(
        snackbarState: SnackbarHostState,
        input: MutableState<String>,
        state: MutableState<String?>,
        loadingState: MutableState<Boolean>
    ) {
        this.variant = 1
        this.snackbarState = snackbarState
        this.input = input
        this.state = state
        this.loadingState = loadingState
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (this.variant != 0) invokeVariant1() else invokeVariant0()
    }

    internal suspend fun invokeVariant0() {
        val loading = this.loadingState
        try {
            CoroutineRunner.callApi { api -> api.agregarMiembros(this.source, mapOf("miembros" to this.extra.toList())) }
            // This line is reached only when the call returns without throwing, so payload never
            // runs on failure.
            this.payload()
        } catch (ex0: Exception) {
            this.state.value = CoroutineRunner.errorMessage(ex0)
        } finally {
            loading.value = false
        }
    }

    internal suspend fun invokeVariant1() {
        val loading = this.loadingState
        try {
            val profile = CoroutineRunner.callApi { ApiCallCoroutine(input, 9).invoke(it) } as PerfilRespuesta
            SessionManager.setPerfil(profile.usuario)
            // A blank input gives the real-name notice; otherwise the trimmed text is quoted, so "
            // Bo " appears as "Bo".
            val name = if (input.value.isBlank()) "Los demas veran su nombre real" else "Los demas lo veran como \"${input.value.trim()}\""
            snackbarState.showSnackbar(name)
        } catch (ex1: Exception) {
            this.state.value = CoroutineRunner.errorMessage(ex1)
        } finally {
            loading.value = false
        }
    }
}

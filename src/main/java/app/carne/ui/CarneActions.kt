package app.carne.ui

import androidx.compose.runtime.MutableState
import app.chat.ui.parseBadgeColor
import app.support2.CoroutineRunner
import com.galbelia.app.datos.CarneNuevo
import com.galbelia.app.datos.DosfaConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Written from ToggleCarnetLambda's calls: the job its carné buttons launch ("Mostrar mi carné",
 * "Generar otro"), the decompiled suspend lambda's case 3. It creates the user's carné
 * (profile/badge) into [carne]; a failure's text goes to [message]; [loading], raised by the
 * button, is cleared when it ends. [completion] is the coroutine lambda's own and [kind] its case.
 */
class SearchJob(
    private val carne: MutableState<CarneNuevo?>,
    private val message: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            carne.value = CoroutineRunner.callApi { api -> api.crearCarne() }
        } catch (e: Exception) {
            message.value = CoroutineRunner.errorMessage(e)
        } finally {
            loading.value = false
        }
    }
}

/**
 * Written from ToggleCarnetLambda's case 2 (the security settings' "Verificación en dos pasos"
 * reload, merged into that class): loads the two-step configuration (auth/2fa setup) into
 * [config]. [completion] is the coroutine lambda's own.
 */
class ConfigLoader(
    private val config: MutableState<DosfaConfig?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        config.value = CoroutineRunner.callApi { api -> api.configurarDosfa() }
    }
}

/** The carné section's colours, in the boxed form (h3.q_2) its decompiled code reads. */
object CarneColors {
    /** The profile's badge colour ([perfilColor], as parseBadgeColor reads it), or null without one. */
    @JvmStatic
    fun badgeColor(perfilColor: String?): h3.q_2? =
        perfilColor?.let { parseBadgeColor(it) }?.let { h3.q_2(it.value.toLong()) }
}

/*
 * Builds suspend lambdas for a caller's coroutine scope to launch. One clears the media cache on
 * the IO dispatcher, reloads storage usage into the two state holders, then sets a message. The
 * two others send an API request with the user's typed input, report any exception as text in a
 * status string, and clear a busy flag at the end.
 */
package verification

import android.content.Context
import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.DosfaActivado
import app.support2.apiCall
import app.support2.errorMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o2.h1_2
import app.ui3.ReauthRetrier
import core.clearAppCache as MediaCacheLimpiar
import verification.loadStorageUsage as StorageStatusLoad

internal fun freeSpaceStatus(
    context: Context,
    state: h1_2,
    spaceLabel: h1_2,
    message: MutableState<String>
): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.IO) {
        // withContext suspends until the clear returns, so the storage reload below sees the freed
        // space.
        MediaCacheLimpiar(context)
    }
    StorageStatusLoad(context, state, spaceLabel)
    message.value = "Listo. Se libero espacio."
}

internal fun runCleanup(
    busy: MutableState<Boolean>,
    status: MutableState<String>,
    input: MutableState<String>,
    onDone: () -> Unit
): suspend CoroutineScope.() -> Unit = {
    try {
        ReauthRetrier.retryWithReauth {
            apiCall { limpiarChatsComienzo(mapOf("confirmacion" to input.value)) }
        }
        // onDone runs only when the wrapped request returns without throwing.
        onDone()
    } catch (e: Exception) {
        status.value = errorMessage(e)
    } finally {
        // The busy flag is reset whether the request succeeded or threw.
        busy.value = false
    }
}

internal fun loadBackupCodes(
    busy: MutableState<Boolean>,
    status: MutableState<String>,
    code: MutableState<String>,
    onLoaded: (List<String>) -> Unit
): suspend CoroutineScope.() -> Unit = {
    try {
        val setup: DosfaActivado = apiCall {
            regenerarCodigosRespaldo(mapOf("codigo" to code.value))
        }
        // A null list of codes becomes empty, so onLoaded is still called.
        val codes = setup.codigosRespaldo ?: emptyList()
        onLoaded(codes)
    } catch (e: Exception) {
        status.value = errorMessage(e)
    } finally {
        busy.value = false
    }
}

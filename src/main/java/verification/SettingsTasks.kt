/*
 * Loads settings data from the API and the device into Compose state: invitations, the size of the
 * app's files and cache folders, the chosen key type, and profile edits. Each request raises its
 * loading or saving flag and clears the old error before it launches, then lowers the flag in
 * finally, so the flag falls even when the call throws.
 */
@file:JvmName("SettingsScreens")
@file:JvmMultifileClass

package verification

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.support2.apiCall as callApi
import app.support2.errorMessage
import app.ui3.SessionManager as Session
import com.galbelia.app.datos.MisInvitaciones
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun getFlag(value: MutableState<Boolean>): Boolean = value.value

/**
 * On failure, invitations already loaded are kept; only a null value becomes an empty
 * MisInvitaciones.
 */
suspend fun loadInvitations(invitations: MutableState<MisInvitaciones?>, error: MutableState<String?>) {
    try {
        invitations.value = callApi { misInvitaciones() }
    } catch (e: Exception) {
        error.value = errorMessage(e)
        if (invitations.value == null) {
            invitations.value = MisInvitaciones()
        }
    }
}

suspend fun loadStorageUsage(context: Context, storage: MutableLongState, cache: MutableLongState) {
    // Both folder sizes are summed on the IO dispatcher, and the states are written after
    // withContext returns, on the caller's context.
    val (storageSize, cacheSize) = withContext(Dispatchers.IO) {
        directorySize(context.filesDir) to directorySize(context.cacheDir)
    }
    storage.longValue = storageSize
    cache.longValue = cacheSize
}

/**
 * Recursive: a missing folder counts as 0, and so does one whose listFiles returns null. A file
 * counts its length, so a folder with files of 10 and 5 bytes and a subfolder holding 7 bytes
 * gives 22.
 */
fun directorySize(dir: File?): Long {
    if (dir == null || !dir.exists()) return 0L
    if (dir.isFile) return dir.length()
    return dir.listFiles()?.sumOf { directorySize(it) } ?: 0L
}

fun startRequest(
    value: String,
    loading: MutableState<Boolean>,
    scope: CoroutineScope,
    error: MutableState<String?>,
    message: MutableState<String?>,
    result: MutableState<String?>,
) {
    loading.value = true
    error.value = null
    message.value = null

    scope.launch {
        try {
            // result gets the saved key's tipo, or null if the response carries no llave.
            result.value = callApi { fijarLlaveBreb(mapOf("tipo" to value)) }.llave?.tipo
            message.value = "Llave guardada"
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            loading.value = false
        }
    }
}

fun submitForm(
    scope: CoroutineScope,
    saving: MutableState<Boolean>,
    error: MutableState<String?>,
    snackbarHostState: SnackbarHostState,
    fields: Map<String, Any?>,
    message: String,
) {
    setFlag(saving, true)
    error.value = null
    scope.launch {
        try {
            callApi { actualizarPerfil(fields) }
            // The profile is reloaded before the snackbar. showSnackbar suspends until the
            // snackbar is dismissed, so saving stays true until then.
            Session.fetchPerfil()
            snackbarHostState.showSnackbar(message)
        } catch (e: Exception) {
            error.value = errorMessage(e)
        } finally {
            setFlag(saving, false)
        }
    }
}

fun setFlag(setFlag: MutableState<Boolean>, value: Boolean) { setFlag.value = value }

package verification

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.chat.AppHelpers
import app.sticker.ColorListState
import app.support2.apiCall
import app.support2.errorMessage
import app.ui3.ItemComposables
import app.ui3.SessionManager
import kotlinx.coroutines.launch
import standin.compose.StateRef

/**
 * The account tab's "Editar perfil": ProfileEditor, the form's compiled body (names, the name
 * others see, the fixed phrase, the profile colour, the photo), in a screen with a back arrow and
 * its snackbars. The fields start from the session's profile; the photo picked goes up as the
 * avatar (PATCH profile avatar_uuid), then the profile is loaded again. Written from
 * ProfileEditor's parameters.
 */
@Composable
fun ProfileEditorScreen(onBack: () -> Unit) {
    val perfil = SessionManager.perfil.collectAsState().value
    val perfilState = remember { mutableStateOf(perfil) }
    LaunchedEffect(perfil) { perfilState.value = perfil }
    val saving = remember { mutableStateOf(false) }
    val status = remember { mutableStateOf("") }
    val nombres = remember { mutableStateOf(perfil?.nombres.orEmpty()) }
    val apellidos = remember { mutableStateOf(perfil?.apellidos.orEmpty()) }
    val nombreVisible = remember { mutableStateOf(perfil?.nombreVisible.orEmpty()) }
    val frase = remember { mutableStateOf(perfil?.bio.orEmpty()) }
    val snackbars = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val photo = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) scope.launch {
            saving.value = true
            try {
                apiCall { actualizarPerfil(mapOf("avatar_uuid" to AppHelpers.files.prepareAttachment(context, uri, "avatar").uuid)) }
                SessionManager.fetchPerfil()
            } catch (e: Exception) {
                status.value = errorMessage(e)
            } finally {
                saving.value = false
            }
        }
    }
    // Names are the document's once the identity is verified (level 2).
    val body = ProfileEditor((perfil?.nivelKyc ?: 0) >= 2, ug.w_2.of(scope), StateRef(perfilState), h.i_2(photo), StateRef(saving),
        StateRef(status), ColorListState(snackbars), StateRef(nombres), StateRef(apellidos), StateRef(nombreVisible), StateRef(frase), 0)
    ItemComposables.ScaffoldScreen("Editar perfil", onBack, null, snackbars, null, null, body, currentComposer, 0, 0b110100)
}

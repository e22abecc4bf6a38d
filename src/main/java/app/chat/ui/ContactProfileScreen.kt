/*
 * Loads and shows one person's profile from a route argument that may be a direct chat's uuid or a
 * user's uuid. A single effect keyed on that argument works out the user, then fetches the profile
 * and the contact entry. A spinner or the load error is shown until both the profile and the user
 * are known. The rename and report dialogs open through flags that the options set. They send
 * their requests in the screen's scope, then fetch the profile again so the options redraw from
 * fresh data, and their outcome goes to the notice line.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.support2.CoroutineRunner
import com.galbelia.app.datos.Api
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.PerfilOtro
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Another person's profile (the chat screen's "perfil/<uuid>": the header of a direct chat passes
 * the chat's uuid, a message's sender their user uuid). A chat's uuid is resolved to its other
 * member first (GET chats/{uuid}); the person's profile (GET users/{uuid}) and their contact entry
 * (GET contacts) are loaded, and [ProfileScreenContent] draws them in a list: the head
 * (WalletContentLambda) and the options (PerfilSectionsLambda). The states it hands them: the
 * work in progress of opening the direct chat, the notice line and the error line, the contact,
 * the rename and report dialogs (drawn here) and the profile itself, which the options load again
 * after they change it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactProfileScreen(navController: nav.AppNavigator, uuid: String) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Keyed on uuid, so these four start over as null when the screen is reused for another
    // argument; the work, notice, error and dialog states below are not keyed and carry over.
    val userUuid = remember(uuid) { mutableStateOf<String?>(null) }
    val profile = remember(uuid) { mutableStateOf<PerfilOtro?>(null) }
    val contacto = remember(uuid) { mutableStateOf<Contacto?>(null) }
    val loadError = remember(uuid) { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val notice = remember { mutableStateOf("") }
    val error = remember { mutableStateOf<String?>(null) }
    val renameDialog = remember { mutableStateOf(false) }
    val reportDialog = remember { mutableStateOf(false) }

    // Restarting on uuid cancels a load still running for the previous argument.
    LaunchedEffect(uuid) {
        try {
            // A user's uuid fails the chat lookup, so otherMember gives null and the argument
            // itself is taken as the user.
            val usuario = otherMember(uuid) ?: uuid
            profile.value = CoroutineRunner.callApi { api -> api.verUsuario(usuario) }
            // Null when the person is not among the user's contacts; the whole contact list is
            // fetched and matched by user uuid.
            contacto.value = CoroutineRunner.callApi { api -> api.contactos() }.data.orEmpty().firstOrNull { it.usuarioUuid == usuario }
            // Set last: the list below needs both profile and userUuid, so it appears only after
            // the contact lookup has also finished; if that lookup fails, the profile stays hidden
            // behind the error text.
            userUuid.value = usuario
        } catch (e: CancellationException) {
            // Passed on so that leaving the screen or changing uuid does not write a load error.
            throw e
        } catch (e: Exception) {
            loadError.value = CoroutineRunner.errorMessage(e)
        }
    }

    val perfil = profile.value
    val usuario = userUuid.value
    // Empty until the profile arrives, which makes the title read "Perfil".
    val nombre = perfil?.let { shownName(it, contacto.value) } ?: ""
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(nombre.ifBlank { "Perfil" }) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Atras")
                    }
                },
            )
        },
    ) { padding ->
        if (perfil == null || usuario == null) {
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) {
                val failure = loadError.value
                if (failure != null) Text(failure, color = MaterialTheme.colorScheme.error) else CircularProgressIndicator()
            }
        } else {
            LazyColumn(Modifier.padding(padding).fillMaxSize()) {
                ProfileScreenContent(
                    perfil, nombre, ug.w_2.of(scope), usuario, navController, context,
                    busy, notice, error, contacto, renameDialog, profile, reportDialog,
                ).invoke(t1.e_2.of(this))
            }
        }
    }

    if (renameDialog.value && usuario != null) {
        // Remembered inside the condition, so it is dropped when the dialog closes and read again
        // from the current contact alias each time the dialog opens.
        val alias = remember { mutableStateOf(contacto.value?.alias ?: "") }
        AlertDialog(
            onDismissRequest = { renameDialog.value = false },
            title = { Text(if (perfil?.esMiContacto == true) "Cambiar nombre del contacto" else "Agregar con un nombre") },
            text = { OutlinedTextField(value = alias.value, onValueChange = { alias.value = it }, label = { Text("Nombre") }, singleLine = true) },
            confirmButton = {
                TextButton(onClick = {
                    renameDialog.value = false
                    val esContacto = perfil?.esMiContacto == true
                    scope.launch {
                        try {
                            // A blank entry is sent as a null alias rather than an empty string.
                            val nuevo = alias.value.trim().ifBlank { null }
                            // The answer replaces the contact: an existing contact is updated, or
                            // a new one is added, depending on the profile flag read when Guardar
                            // was pressed.
                            contacto.value = CoroutineRunner.callApi { api ->
                                if (esContacto) api.actualizarContacto(usuario, mapOf("alias" to nuevo))
                                else api.agregarContacto(mapOf("usuario_uuid" to usuario, "alias" to nuevo))
                            }
                            // Fetched again so that esMiContacto and the shown name reflect the
                            // change.
                            profile.value = CoroutineRunner.callApi { api -> api.verUsuario(usuario) }
                            notice.value = "Guardado"
                        } catch (e: Exception) {
                            // The dialog is already closed, so a failure only shows on the notice
                            // line, not the error line.
                            notice.value = CoroutineRunner.errorMessage(e)
                        }
                    }
                }) { Text("Guardar") }
            },
            dismissButton = { TextButton(onClick = { renameDialog.value = false }) { Text("Cancelar") } },
        )
    }

    if (reportDialog.value && usuario != null) {
        ReportUserDialog(
            nombre,
            { reportDialog.value = false },
            { reportDialog.value = false },
        ) { reason, details, block ->
            scope.launch {
                try {
                    CoroutineRunner.callApi { api ->
                        api.denunciar(mapOf("usuario_uuid" to usuario, "motivo" to reason, "descripcion" to details, "bloquear" to block))
                    }
                    // Reloaded so the options show the person's state after the report, including
                    // a block sent with it.
                    profile.value = CoroutineRunner.callApi { api -> api.verUsuario(usuario) }
                    notice.value = "Gracias. Revisaremos la denuncia."
                } catch (e: Exception) {
                    notice.value = CoroutineRunner.errorMessage(e)
                }
            }
        }
    }
}

/**
 * The other member of the direct chat [uuid] (GET chats/{uuid}), or null when [uuid] is no chat of
 * the user's (a user's uuid).
 */
private suspend fun otherMember(uuid: String): String? {
    val detalle = try {
        CoroutineRunner.callApi { api: Api -> api.chat(uuid) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any failure, not only an unknown chat, is read as "not a chat" and makes the caller
        // treat uuid as a user's.
        return null
    }
    // The chat's own other-member field wins; otherwise the first member not marked soyYo is
    // taken, where a null flag counts as someone else. For members [me with soyYo true, X with
    // soyYo null], X is given.
    return detalle.chat?.otroUuid ?: detalle.miembros.orEmpty().firstOrNull { it.soyYo != true }?.usuarioUuid
}

/** The contact's alias, else the profile's alias, else the names, else the key. */
private fun shownName(perfil: PerfilOtro, contacto: Contacto?): String =
    contacto?.alias?.takeIf { it.isNotBlank() }
        ?: perfil.alias?.takeIf { it.isNotBlank() }
        ?: listOfNotNull(perfil.nombres, perfil.apellidos).joinToString(" ").ifBlank { perfil.torokey ?: "" }

/*
 * Keeps all of the group screen's state in values remembered here and hands them to
 * ChatMembersContent, then reacts to their changes with server calls and dialogs. The detail is
 * loaded by reload, which runs on the first composition and after a member is removed or added. A
 * role change and a description edit put the detail the server returns straight into
 * chatDetailState instead. Every server call goes through CoroutineRunner.callApi, and each
 * failure becomes text from CoroutineRunner.errorMessage, shown in the snackbar or in the add
 * dialog.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.AppState
import app.chat.tasks.ActivityCallback
import app.support2.CoroutineRunner
import app.ui3.MainRoute
import com.galbelia.app.datos.ChatDetalle
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.Miembro
import kotlinx.coroutines.launch

/**
 * A group's info (the chat screen's route "chat/$chatId/info"): loads the chat's detail
 * (GET chats/{uuid}), draws [ChatMembersContent] and acts on the states it sets: a member to
 * remove (DELETE chats/{uuid}/members/{usuario}, then reload), a role change
 * (PATCH .../members/{usuario}/role), adding participants chosen from the contacts
 * (POST chats/{uuid}/members with "miembros"), the description (PATCH chats/{uuid}/group) and
 * leaving the group after a confirmation (DELETE .../members/me, then back to the main route).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupInfoScreen(navController: nav.AppNavigator, chatId: String) {
    // Tied to this composition, so its coroutines are cancelled when the screen leaves; reload,
    // the role callback and the dialog buttons all launch on it.
    val scope = rememberCoroutineScope()
    val snackbar = remember { SnackbarHostState() }
    // Null until the first load succeeds; while it is null the content gets a ChatInfo carrying
    // only chatId, and the owner flag is false.
    val chatDetailState = remember { mutableStateOf<ChatDetalle?>(null) }
    // Set from each load's chat title, and to null when the detail has no chat.
    val chatWithTitle = remember { mutableStateOf<String?>(null) }
    val searchQuery = remember { mutableStateOf("") }
    val memberToRemove = remember { mutableStateOf<Miembro?>(null) }
    // These Boolean? flags start false and are read with == true, so a null hides its dialog just
    // as false does.
    val showExitDialog = remember { mutableStateOf<Boolean?>(false) }
    val contextMenuTarget = remember { mutableStateOf<Miembro?>(null) }
    val modalMenuTarget = remember { mutableStateOf<Miembro?>(null) }
    val addMembers = remember { mutableStateOf<Boolean?>(false) }
    // User uuids ticked in the add dialog; cleared only after a successful add, so Cancel or a
    // failure keeps the choice for the next opening.
    val groupToAdd = remember { mutableStateListOf<String>() }
    val addMembersLoading = remember { mutableStateOf<Boolean?>(false) }
    val addMembersError = remember { mutableStateOf<String?>(null) }
    val showEditDescDialog = remember { mutableStateOf<Boolean?>(false) }
    // Falls back to an empty string when the session has no account id.
    val selfUserId = remember { AppState.sesion.accountId().orEmpty() }

    // Loads (or reloads) the chat's detail; a failure is shown in the snackbar.
    fun reload() {
        // Each call launches its own coroutine, so overlapping reloads may finish in any order and
        // the last one to finish sets the detail.
        scope.launch {
            try {
                val detalle = CoroutineRunner.callApi { api -> api.chat(chatId) }
                chatDetailState.value = detalle
                chatWithTitle.value = detalle.chat?.titulo
            } catch (e: Exception) {
                snackbar.showSnackbar(CoroutineRunner.errorMessage(e))
            }
        }
    }
    // Keyed on chatId: a new id loads again, while recomposition alone does not.
    LaunchedEffect(chatId) { reload() }

    val chatRepository = remember(chatId) {
        // Rebuilt only when chatId changes. It skips a member with no usuarioUuid, sends the role,
        // and replaces the whole detail with the server's answer, so no reload follows.
        ActivityCallback { miembro, rol ->
            val usuario = miembro.usuarioUuid ?: return@ActivityCallback
            scope.launch {
                try {
                    chatDetailState.value = CoroutineRunner.callApi { api ->
                        api.cambiarRolMiembro(chatId, usuario, mapOf("rol" to rol))
                    }
                } catch (e: Exception) {
                    snackbar.showSnackbar(CoroutineRunner.errorMessage(e))
                }
            }
        }
    }

    // A member chosen for removal: removed on the server, then the detail is reloaded.
    LaunchedEffect(memberToRemove.value) {
        // The effect restarts each time memberToRemove changes, including its own reset to null,
        // and that restart stops here.
        val miembro = memberToRemove.value ?: return@LaunchedEffect
        val usuario = miembro.usuarioUuid
        // A member with no uuid skips the server call, but the state is still cleared and the
        // detail reloaded.
        if (usuario != null) {
            try {
                CoroutineRunner.callApi { api -> api.retirarMiembro(chatId, usuario) }
            } catch (e: Exception) {
                snackbar.showSnackbar(CoroutineRunner.errorMessage(e))
            }
        }
        // Clearing lets the same member be chosen again, since writing a value equal to the
        // current one would not change the key and restart the effect.
        memberToRemove.value = null
        // reload launches on scope rather than inside this effect, so the cancellation that the
        // null key brings on the next recomposition does not stop it.
        reload()
    }

    val detalle = chatDetailState.value
    // Only miRol equal to "propietario" counts as owner; any other role, or no detail yet, passes
    // false.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Info. del grupo") },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Atras")
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbar) },
    ) { paddingValues ->
        ChatMembersContent(
            paddingValues,
            detalle?.chat ?: ChatInfo(chatUuid = chatId),
            detalle?.chat?.miRol == "propietario",
            chatRepository,
            navController,
            selfUserId,
            scope,
            chatDetailState,
            chatWithTitle,
            searchQuery,
            memberToRemove,
            showExitDialog,
            contextMenuTarget,
            modalMenuTarget,
            addMembers,
            groupToAdd,
            addMembersLoading,
            addMembersError,
            showEditDescDialog,
        )
    }

    // Confirm closes the dialog first, then leaves with "me" in place of a user uuid; navigation
    // to MainRoute happens only if that call does not throw.
    if (showExitDialog.value == true) {
        AlertDialog(
            onDismissRequest = { showExitDialog.value = false },
            title = { Text("Salir del grupo") },
            text = { Text("Dejara de recibir los mensajes de este grupo.") },
            confirmButton = {
                TextButton(onClick = {
                    showExitDialog.value = false
                    scope.launch {
                        try {
                            CoroutineRunner.callApi { api -> api.retirarMiembro(chatId, "me") }
                            navController.E(MainRoute)
                        } catch (e: Exception) {
                            snackbar.showSnackbar(CoroutineRunner.errorMessage(e))
                        }
                    }
                }) { Text("Salir") }
            },
            dismissButton = {
                TextButton(onClick = { showExitDialog.value = false }) { Text("Cancelar") }
            },
        )
    }

    // The contact list and its load sit inside this branch, so closing the dialog drops them and
    // each opening loads the contacts again.
    if (addMembers.value == true) {
        // The contacts who are not members yet, to choose from.
        val contactos = remember { mutableStateOf<List<Contacto>>(emptyList()) }
        LaunchedEffect(Unit) {
            try {
                // Members are read from the detail as it is when the dialog opens. Contacts with
                // no uuid or already in the group are dropped, e.g. members {a, b} and contacts a,
                // c and a uuid-less d leave only c.
                val miembros = chatDetailState.value?.miembros.orEmpty().mapNotNull { it.usuarioUuid }.toSet()
                contactos.value = CoroutineRunner.callApi { api -> api.contactos() }.data.orEmpty()
                    .filter { it.usuarioUuid != null && it.usuarioUuid !in miembros }
            } catch (e: Exception) {
                // A load failure goes into the same error text as a failed add, shown under the
                // list.
                addMembersError.value = CoroutineRunner.errorMessage(e)
            }
        }
        AlertDialog(
            onDismissRequest = { if (addMembersLoading.value != true) addMembers.value = false },
            title = { Text("Agregar participantes") },
            text = {
                Column {
                    // This text also shows while contacts are still loading or after a failed
                    // load.
                    if (contactos.value.isEmpty()) Text("No hay contactos para agregar")
                    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
                        // The !! on usuarioUuid holds because the load kept only contacts that
                        // have one.
                        items(contactos.value) { contacto ->
                            val usuario = contacto.usuarioUuid!!
                            val elegido = usuario in groupToAdd
                            Row(
                                Modifier.fillMaxWidth().clickable {
                                    if (elegido) groupToAdd.remove(usuario) else groupToAdd.add(usuario)
                                },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // With onCheckedChange null, the click is handled by the whole
                                // row.
                                Checkbox(checked = elegido, onCheckedChange = null)
                                Text(contacto.nombreMostrar)
                            }
                        }
                    }
                    addMembersError.value?.let { Text(it) }
                }
            },
            confirmButton = {
                TextButton(
                    enabled = groupToAdd.isNotEmpty() && addMembersLoading.value != true,
                    onClick = {
                        addMembersLoading.value = true
                        addMembersError.value = null
                        scope.launch {
                            try {
                                // The confirm button is enabled only with at least one choice and
                                // no call running, so a second tap cannot send twice.
                                CoroutineRunner.callApi { api ->
                                    api.agregarMiembros(chatId, mapOf("miembros" to groupToAdd.toList()))
                                }
                                // Choices are cleared and the dialog closed only on success; on
                                // failure it stays open with its choices and shows the error.
                                groupToAdd.clear()
                                addMembers.value = false
                                reload()
                            } catch (e: Exception) {
                                addMembersError.value = CoroutineRunner.errorMessage(e)
                            } finally {
                                // Runs on success and on failure, re-enabling the button and
                                // allowing the dialog to be dismissed by tapping outside.
                                addMembersLoading.value = false
                            }
                        }
                    },
                ) { Text("Agregar") }
            },
            dismissButton = {
                TextButton(onClick = { addMembers.value = false }) { Text("Cancelar") }
            },
        )
    }

    if (showEditDescDialog.value == true) {
        // Starts from the description known when the dialog opens; it is remembered inside this
        // branch, so each reopening starts again from the current detail.
        val texto = remember { mutableStateOf(chatDetailState.value?.chat?.descripcion.orEmpty()) }
        AlertDialog(
            onDismissRequest = { showEditDescDialog.value = false },
            title = { Text("Descripcion del grupo") },
            text = { OutlinedTextField(texto.value, { texto.value = it }, Modifier.fillMaxWidth()) },
            confirmButton = {
                TextButton(onClick = {
                    showEditDescDialog.value = false
                    scope.launch {
                        try {
                            // The dialog has already closed before this call, so a failure shows
                            // only in the snackbar and the typed text is lost.
                            chatDetailState.value = CoroutineRunner.callApi { api ->
                                api.actualizarGrupo(chatId, mapOf("descripcion" to texto.value))
                            }
                        } catch (e: Exception) {
                            snackbar.showSnackbar(CoroutineRunner.errorMessage(e))
                        }
                    }
                }) { Text("Guardar") }
            },
            dismissButton = {
                TextButton(onClick = { showEditDescDialog.value = false }) { Text("Cancelar") }
            },
        )
    }
}

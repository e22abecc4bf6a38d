/*
 * Two Compose screens that each load the contact list once when first shown and build on it.
 * NewChatScreen turns a tap on a contact into a direct chat and opens it. NewGroupScreen collects
 * a name, an optional description and a set of contact user uuids, then creates the group and
 * opens it. Both keep their state in remembered Compose state and show a load or request failure
 * as red text above the list. Both leave through the scaffold's back action, which pops the back
 * stack.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.support2.apiCall
import app.support2.errorMessage
import app.ui3.Conversation
import com.galbelia.app.datos.Contacto
import common.AppScaffold
import kotlinx.coroutines.launch

/*
 * The route table's new-chat and new-group screens (app.actions2.ActionDispatcher's cases 16 and 15,
 * named there ChatListKt.NewChatScreen and NewGroupScreen), which exist nowhere else. Written from
 * those names and the endpoints they use (GET contacts, POST chats/direct through startChat, POST
 * chats/groups with titulo, descripcion and miembros as CrearGrupoTask sends them).
 */

/** The contacts (GET contacts); a row starts the direct chat with that person and opens it. */
@Composable
fun NewChatScreen(navController: NavController) {
    // Null means the contacts are not loaded yet, so no rows are drawn. A failed load leaves it
    // null and shows only the error, while a response with no data becomes an empty list.
    val contactos = remember { mutableStateOf<List<Contacto>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val cargando = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so the fetch runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        try {
            contactos.value = apiCall { contactos() }.data.orEmpty()
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }
    AppScaffold("Nuevo chat", { navController.popBackStack() }) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            error.value?.let { Text(it, Modifier.padding(horizontal = 20.dp), color = MaterialTheme.colorScheme.error) }
            contactos.value?.forEach { contacto ->
                ContactRow(contacto) {
                    val usuario = contacto.usuarioUuid
                    // Contacts without a user uuid do nothing when tapped, and a tap is ignored
                    // while cargando is true. cargando is handed to startChat, which is the only
                    // place in this screen that can change it.
                    if (usuario != null && !cargando.value) {
                        scope.launch {
                            val chat = startChat(cargando, usuario)
                            // When startChat returns no chat, a fixed message is shown and the
                            // screen stays open.
                            if (chat != null) navController.navigate(Conversation(chat)) else error.value = "No se pudo abrir el chat"
                        }
                    }
                }
            }
        }
    }
}

/** A group's name, description and members chosen from the contacts; "Crear grupo" creates it and opens it. */
@Composable
fun NewGroupScreen(navController: NavController) {
    val contactos = remember { mutableStateOf<List<Contacto>?>(null) }
    val titulo = remember { mutableStateOf("") }
    val descripcion = remember { mutableStateOf("") }
    // Holds the chosen contacts' user uuids in the order they were picked. The toggles below add a
    // uuid only when it is absent, so the list holds no duplicates.
    val miembros = remember { mutableStateListOf<String>() }
    val error = remember { mutableStateOf<String?>(null) }
    val creando = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        try {
            contactos.value = apiCall { contactos() }.data.orEmpty()
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }
    AppScaffold("Nuevo grupo", { navController.popBackStack() }) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            OutlinedTextField(titulo.value, { titulo.value = it }, Modifier.padding(horizontal = 16.dp), label = { Text("Nombre del grupo") }, singleLine = true)
            OutlinedTextField(descripcion.value, { descripcion.value = it }, Modifier.padding(horizontal = 16.dp), label = { Text("Descripcion") })
            error.value?.let { Text(it, Modifier.padding(horizontal = 20.dp), color = MaterialTheme.colorScheme.error) }
            // The button is enabled only with a non-blank name and no request running. error is
            // cleared and creando is raised before the request starts, so the button disables at
            // once. The finally block lowers creando after both success and failure.
            Button(onClick = {
                error.value = null
                creando.value = true
                scope.launch {
                    try {
                        val detalle = apiCall {
                            // The title is trimmed, so "  Familia " is sent as "Familia". A blank
                            // description such as "   " is sent as null, and a non-blank one is
                            // sent untrimmed. miembros is copied into a plain list.
                            crearGrupo(mapOf(
                                "titulo" to titulo.value.trim(),
                                "descripcion" to descripcion.value.let { if (it.isBlank()) null else it },
                                "miembros" to miembros.toList(),
                            ))
                        }
                        // If the response has no chat or no chatUuid, nothing happens: the screen
                        // stays open and shows no message.
                        detalle.chat?.chatUuid?.let { navController.navigate(Conversation(it)) }
                    } catch (e: Exception) {
                        error.value = errorMessage(e)
                    } finally {
                        creando.value = false
                    }
                }
            }, Modifier.padding(horizontal = 16.dp), enabled = titulo.value.isNotBlank() && !creando.value) { Text("Crear grupo") }
            // Contacts without a usuarioUuid get no row here, so they cannot be chosen as members.
            contactos.value?.forEach { contacto ->
                val usuario = contacto.usuarioUuid ?: return@forEach
                // The checkbox and a tap on the row both flip the same list, so either one selects
                // or deselects the contact.
                ContactRow(contacto, trailing = {
                    Checkbox(usuario in miembros, { if (it) miembros.add(usuario) else miembros.remove(usuario) })
                }) { if (usuario in miembros) miembros.remove(usuario) else miembros.add(usuario) }
            }
        }
    }
}

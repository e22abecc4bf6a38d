/*
 * Shows the user's contacts and a lookup for one more person. The contact list is fetched once
 * when the screen enters composition, while each Buscar press fetches a single lookup result that
 * is drawn above the list. Both loads report into the one error line, and every row, found or
 * listed, navigates to the Usuario route by user uuid.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.support2.apiCall
import app.support2.errorMessage
import app.ui3.Usuario
import com.galbelia.app.datos.Busqueda
import com.galbelia.app.datos.Contacto
import common.AppScaffold
import kotlinx.coroutines.launch

/**
 * The account tab's "Contactos" (route ContactsRoute; ChatListKt.ContactsScreen in
 * ActionDispatcher2's route table, which stays out): a field that looks a person up by ToroKey,
 * e-mail or phone (GET profile/lookup), then the contacts (GET contacts), each a ContactRow; a row
 * opens the person's profile (Usuario), where they can be written to or blocked. Written from
 * those names and calls.
 */
@Composable
fun ContactsScreen(navController: NavController) {
    // Null until the contact list arrives; it stays null after a failure, so no contact rows are
    // drawn then.
    val contactos = remember { mutableStateOf<List<Contacto>?>(null) }
    val consulta = remember { mutableStateOf("") }
    val encontrado = remember { mutableStateOf<Busqueda?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        try {
            contactos.value = apiCall { contactos() }.data.orEmpty()
        } catch (e: Exception) {
            error.value = errorMessage(e)
        }
    }
    AppScaffold("Contactos", { navController.popBackStack() }) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(consulta.value, { consulta.value = it }, Modifier.weight(1f), label = { Text("ToroKey, correo o celular") }, singleLine = true)
                // The previous error is cleared before each search, and the button stays disabled
                // for an empty or blank query.
                TextButton(onClick = {
                    error.value = null
                    scope.launch {
                        try {
                            // The query is trimmed when the request runs; a failed search leaves
                            // the previous result on screen next to the new error.
                            encontrado.value = apiCall { buscar(consulta.value.trim()) }
                        } catch (e: Exception) {
                            error.value = errorMessage(e)
                        }
                    }
                }, enabled = consulta.value.isNotBlank()) { Text("Buscar") }
            }
            error.value?.let { Text(it, Modifier.padding(horizontal = 20.dp), color = MaterialTheme.colorScheme.error) }
            encontrado.value?.let { busqueda ->
                val usuario = busqueda.usuario
                // A row needs both the found flag and a user uuid; a result with encontrado false
                // or null, or without a uuid, shows the not-found text.
                if (busqueda.encontrado == true && usuario?.uuid != null) {
                    // The found user is copied into a Contacto so the same row composable draws
                    // it.
                    val persona = Contacto(usuarioUuid = usuario.uuid, torokey = usuario.torokey, nombres = usuario.nombres,
                        apellidos = usuario.apellidos, avatarUuid = usuario.avatarUuid, verificado = usuario.verificado)
                    ContactRow(persona) { navController.navigate(Usuario(usuario.uuid)) }
                } else {
                    Text("No encontramos a nadie con ese dato", Modifier.padding(horizontal = 20.dp))
                }
            }
            // A contact without a user uuid still gets a row, but tapping it does nothing.
            contactos.value?.forEach { contacto ->
                ContactRow(contacto) { contacto.usuarioUuid?.let { navController.navigate(Usuario(it)) } }
            }
        }
    }
}

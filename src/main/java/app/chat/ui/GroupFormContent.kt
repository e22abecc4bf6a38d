package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.screens.ActionLambda2
import com.galbelia.app.datos.Contacto
import kotlinx.coroutines.CoroutineScope

/**
 * The create-group screen's list (ChatUiLambda case 3 builds it as its lazy column's content),
 * written from that call: the group's name ([name]) and description ([description]) fields, the
 * error ([error]) and the "Crear grupo" button, which runs ActionLambda2 kind 1 (create the group
 * with the chosen members, then open it, [creating] raised meanwhile); then the [contacts], each
 * with a checkbox that adds or removes its user in the chosen list held by [selection].
 */
class GroupFormContent(
    private val creating: MutableState<*>,
    private val name: MutableState<*>,
    private val description: MutableState<*>,
    private val error: MutableState<*>,
    private val selection: MutableState<*>,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val contacts: SnapshotStateList<*>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) {
        val chosen = selection as MutableState<Any?>
        fun members(): List<String> = (chosen.value as? List<*>)?.filterIsInstance<String>() ?: emptyList()
        list.item {
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (contacts.isEmpty()) {
                    Text("Primero agregue contactos desde Nuevo chat. Despues puede invitar a mas personas con un enlace.")
                }
                OutlinedTextField((name.value as? String) ?: "", { (name as MutableState<Any?>).value = it }, Modifier.fillMaxWidth(), label = { Text("Nombre del grupo") }, singleLine = true)
                OutlinedTextField((description.value as? String) ?: "", { (description as MutableState<Any?>).value = it }, Modifier.fillMaxWidth(), label = { Text("Descripcion") })
                (error.value as? String)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                val busy = creating.value == true
                Button(
                    onClick = { ActionLambda2(1, members(), navController, creating as MutableState<Any?>, name as MutableState<Any?>, description as MutableState<Any?>, error as MutableState<Any?>, scope).invoke() },
                    enabled = !busy && !((name.value as? String) ?: "").isBlank() && members().isNotEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(if (busy) "Creando..." else "Crear grupo") }
            }
        }
        list.items(contacts.toList()) { item ->
            val contacto = item as? Contacto ?: return@items
            val usuario = contacto.usuarioUuid ?: return@items
            val toggle = {
                val actual = members()
                chosen.value = if (usuario in actual) actual - usuario else actual + usuario
            }
            ContactRow(contacto, trailing = { Checkbox(usuario in members(), { toggle() }) }, onClick = toggle)
        }
    }
}

package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.actions.AsyncActions
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.UsuarioEncontrado
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * "Agregar a contactos" on a found person, written from its call (ChatLambda case 5:
 * `AddContactAction(scope, found, contacts, state, extraState)`): runs AsyncActions.addContact in
 * the scope, which adds the person, puts the contact first in [contacts], marks [found] as a
 * contact in [user] and reports a failure in [error].
 */
class AddContactAction(
    private val scope: CoroutineScope,
    private val found: UsuarioEncontrado,
    private val contacts: SnapshotStateList<*>,
    private val user: MutableState<*>,
    private val error: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            AsyncActions().addContact(
                found,
                contacts as SnapshotStateList<Contacto>,
                user as MutableState<UsuarioEncontrado?>,
                error as MutableState<String?>,
            )
        }
    }
}

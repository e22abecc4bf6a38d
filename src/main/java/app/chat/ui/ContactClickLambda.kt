package app.chat.ui

import androidx.navigation.NavController
import app.ui3.Contact
import com.galbelia.app.datos.Contacto

/**
 * Written from ContactListItemLambda's calls: the tap on a contact's row (branches 0 and 1, the two
 * contact lists) opens the screen of that contact (the Contact route, by its user uuid). A contact
 * without a user uuid leaves navigation unchanged.
 */
class ContactClickLambda(
    private val contacto: Contacto,
    private val navController: NavController,
    private val branch: Int,
) : () -> Unit {
    override fun invoke() {
        val usuarioUuid = contacto.usuarioUuid ?: return
        navController.navigate(Contact(usuarioUuid))
    }
}

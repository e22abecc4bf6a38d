package app.ledger.ui

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.UsuarioEncontrado

/**
 * The ledger entry form's person picker (RecipientPicker's onSelected, LedgerEntryContent): the
 * found user's key goes into [personaState] and the name into [nombreState]; no user clears both.
 * Written from its call `PersonSelectedAction(personaState, nombreState, 8)`.
 */
class PersonSelectedAction(
    private val personaState: MutableState<*>,
    private val nombreState: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(usuario: Any?): Any? {
        val u = usuario as UsuarioEncontrado?
        (personaState as MutableState<Any?>).value = u?.torokey ?: u?.uuid
        (nombreState as MutableState<Any?>).value = u?.nombreCompleto?.ifBlank { null } ?: u?.torokey ?: ""
        return Unit
    }
}

package app.ledger.ui

import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.Contacto

/**
 * The click of a contact in ContactRowLambda's row (`ContactRowAction(contacto, seleccion,
 * estadoAcciones, variant)`), written from that call: it picks the contact, putting its torokey
 * (the ledger's key for a person) into [seleccion] and its display name into [estadoAcciones].
 * [variant] is the row's kind as its caller passes it (1 or 0); both pick the contact the same way.
 */
class ContactRowAction(
    private val contacto: Contacto,
    private val seleccion: MutableState<String?>,
    private val estadoAcciones: MutableState<String?>,
    @Suppress("unused") private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        seleccion.value = contacto.torokey
        estadoAcciones.value = contacto.nombreMostrar
    }
}

package app.ledger.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.CuentaPersona

/**
 * The ledger entry form's row of people already in the ledger (LedgerEntryContent's LazyRow): one
 * chip per account in [cuentas]; a tap chooses that person ([personaState] takes the key,
 * [nombreState] the name). Written from its call `SuggestionListContent(movimientos, personaState,
 * nombreState, 4)`.
 */
class SuggestionListContent(
    private val cuentas: MutableState<*>,
    private val personaState: MutableState<*>,
    private val nombreState: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        val lista = (cuentas.value as List<*>).filterIsInstance<CuentaPersona>()
        (scope as LazyListScope).items(lista.size) { index ->
            val cuenta = lista[index]
            val nombre = cuenta.nombreMostrar ?: cuenta.torokey ?: ""
            AssistChip(
                onClick = {
                    (personaState as MutableState<Any?>).value = cuenta.torokey ?: cuenta.otroUuid
                    (nombreState as MutableState<Any?>).value = nombre
                },
                label = { Text(nombre) },
            )
        }
        return Unit
    }
}

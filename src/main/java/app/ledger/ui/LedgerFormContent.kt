package app.ledger.ui

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.chat.ui.drawComposable

/**
 * The ledger entry form's (LedgerEntryContent's) slot contents, made as `StateContent(state, kind)`
 * and invoked as (scope, composer, changed). Written from those calls:
 * - 13: the due-date button's text: the chosen date [state], or the offer to choose one.
 * - 14: the chips under "Que paso", the entry's kind of matter (categoriasCuaderno) into [state].
 * - 15: a loan's reason chips (categoriasCuaderno) into [state].
 * - 16: a payment's method chips (mediosPago) into [state].
 */
class LedgerFormContent(private val state: MutableState<*>, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val selected = state as MutableState<String?>
        drawComposable(composer as o2.r_2) {
            when (kind) {
                13 -> Text(if (selected.value == null) "Elegir" else "Cambiar")
                14, 15 -> Chips(categoriasCuaderno, selected)
                else -> Chips(mediosPago, selected)
            }
        }
        return Unit
    }
}

/** One chip per (key, label); the chosen key is [selected]'s value. */
@Composable
private fun Chips(options: List<Pair<String, String>>, selected: MutableState<String?>) {
    options.forEach { (clave, texto) ->
        FilterChip(selected = selected.value == clave, onClick = { selected.value = clave }, label = { Text(texto) })
    }
}

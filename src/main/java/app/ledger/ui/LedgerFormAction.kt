package app.ledger.ui

import androidx.compose.runtime.MutableState

/**
 * The ledger entry form's date buttons (LedgerEntryContent), made as `StateAction(state, kind)`.
 * Written from those calls, as AnotarEnCuaderno's date picker works: [state] holds which date the
 * picker is open for. Kind 0 opens it for the entry's date ("fecha"), kind 19 for the due date
 * ("vence"); kind 1 clears [state] (the due date's "Quitar").
 */
class LedgerFormAction(private val state: MutableState<*>, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as MutableState<Any?>).value = when (kind) {
            0 -> "fecha"
            19 -> "vence"
            else -> null
        }
        return Unit
    }
}

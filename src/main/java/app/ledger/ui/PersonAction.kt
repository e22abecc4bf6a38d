package app.ledger.ui

import androidx.compose.runtime.MutableState

/**
 * The ledger entry form's "change person" (LedgerEntryContent): clears the chosen person
 * [personaState] and the name [nombreState], which shows the picker again. Written from its call
 * `PersonAction(personaState, nombreState, 6)`.
 */
class PersonAction(
    private val personaState: MutableState<*>,
    private val nombreState: MutableState<*>,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (personaState as MutableState<Any?>).value = null
        (nombreState as MutableState<Any?>).value = ""
        return Unit
    }
}

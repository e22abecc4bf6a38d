package app.help

import androidx.compose.runtime.MutableState

/**
 * A button's action that sets one state, by [kind]: 25 clears it (the deal's deposit quote is
 * dropped by "Cancelar"), 26 sets it to true (the deal's cancel dialog opens). Built as
 * `SetStateLambda(state, kind)` by AgreementDetailScreen.
 */
class SetStateLambda(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            25 -> (state as MutableState<Any?>).value = null
            else -> (state as MutableState<Any?>).value = true
        }
    }
}

/**
 * A role chip's action in the deal proposal form (ProposalContent): kind 29 makes the user the
 * payer ("pagador"), as SetStateAction's kind 0 makes them the provider.
 */
class LambdaHolder(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = "pagador"
    }
}

package app.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.agreement.ui.disputeReasons

/**
 * A FlowRow's content in its compiled form (FlowRowScope, Composer, changed), as the dispute form
 * (app.chat.ui.DisputeLambda) hands it to FlowRow: kind 27 is the claim's reasons
 * (AgreementScreensKt's disputeReasons) as chips, the one whose key [state] holds selected, a tap
 * selecting its key. Written from that call.
 */
class FlowRowContent(
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        val content: @Composable FlowRowScope.() -> Unit = { DisputeReasonChips(state) }
        (content as (FlowRowScope, Composer, Int) -> Unit).invoke(scope, composer, changed)
    }
}

@Composable
private fun DisputeReasonChips(state: MutableState<Any?>) {
    disputeReasons.forEach { (key, label) ->
        FilterChip(selected = state.value == key, onClick = { state.value = key }, label = { Text(label) })
    }
}

package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.appColors

/**
 * Written from its call in ChatUiLambda (case 1, the prepared payments' list): the list's header
 * item, which shows the text the [state] holds (a notice for the list) and nothing while it holds
 * none. Built as `StateItemLambda(state, kind)`; the kind numbers the lambda. Invoked as a lazy
 * item's content: (item scope, composer, changed).
 */
class StateItemLambda(
    private val state: o2.b1_2<*>,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
        runStateItem(composer) { Body() }
        return Unit
    }

    @Composable
    private fun Body() {
        val aviso = state.value as? String
        if (!aviso.isNullOrBlank()) {
            Text(
                aviso,
                color = appColors().textMuted,
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
            )
        }
    }
}

/** Runs a readable composable body with the composer the decompiled caller hands over. */
@Suppress("UNCHECKED_CAST")
private fun runStateItem(composer: Any?, content: @Composable () -> Unit) {
    (content as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
}

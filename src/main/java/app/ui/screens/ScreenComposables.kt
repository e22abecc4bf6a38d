package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable lambdas of this package's screens that keep no state, made once (written from their
 * calls): [trailingItem] is the last item of ChatUiLambda's list (case 0), a space that keeps the
 * last row clear of the screen's bottom edge.
 */
object ScreenComposables {
    @JvmField
    val trailingItem: w2.c_2 = w2.c_2(-1405517447, TrailingItem(), true)

    /** The trailing item's content: (item scope, composer, changed). */
    private class TrailingItem : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? {
            runTrailingItem(composer) { Body() }
            return Unit
        }

        @Composable
        private fun Body() {
            Spacer(Modifier.height(24.dp))
        }
    }
}

/** Runs a readable composable body with the composer the decompiled caller hands over. */
@Suppress("UNCHECKED_CAST")
private fun runTrailingItem(composer: Any?, content: @Composable () -> Unit) {
    (content as Any as Function2<Any?, Int, Any?>).invoke(composer, 0)
}

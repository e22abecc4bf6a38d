package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The attach button's label in the stage delivery form (ScreenLambda kind 19, built as
 * TransferScreensSlot(items, 2)): "Adjuntar archivos (n)" with n the files picked so far, as
 * showStageActions draws it. A row-scope content invoked as (scope, composer, changed); [kind] is
 * the merged lambda's case number. Written from that call.
 */
class TransferScreensSlot(val items: List<*>, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        val content: @Composable () -> Unit = { Text("Adjuntar archivos (${items.size})") }
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}

package app.chat.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * "Agregar opcion" of the poll form, written from its call (ChatLambda case 7:
 * `AddOptionAction(options, 0)`): adds one empty option at the end. kind only tells the merged
 * copies apart.
 */
class AddOptionAction(private val options: SnapshotStateList<String>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        options.add("")
    }
}

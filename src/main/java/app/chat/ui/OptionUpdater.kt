package app.chat.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * A poll option's field change, written from its call (ChatLambda case 7:
 * `OptionUpdater(options, index)`): the new text replaces the option at that index.
 */
class OptionUpdater(private val options: SnapshotStateList<String>, private val index: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        options[index] = value
    }
}

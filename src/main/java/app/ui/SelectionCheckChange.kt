package app.ui

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * A selection row's checkbox change over the real snapshot list, as ToggleSetEntryAction does it
 * (which takes the minified y2.p_2 list): true adds [entry] to [set], false removes it, in every
 * [mode]. Written for ContactListContent's contactPickerContent.
 */
fun selectionCheckChange(set: SnapshotStateList<String>, entry: String, @Suppress("UNUSED_PARAMETER") mode: Int): (Boolean) -> Unit = { on ->
    if (on) set.add(entry) else set.remove(entry)
}

package app.chat.ui

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui3.appColors

/**
 * Written from ContactListItemContent's calls: the trailing slot of a contact row in a selection
 * list, a check that shows whether [id] is in [pending]. onCheckedChange is null: the row's own
 * tap (SelectionToggle) does the toggling. [kind] is the list's kind (0 and 1, the contact lists).
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ContactTrailingContent(kind: Int, id: String, pending: SnapshotStateList<String>): @Composable () -> Unit = {
    Checkbox(
        checked = pending.contains(id),
        onCheckedChange = null,
        colors = CheckboxDefaults.colors(checkedColor = appColors().accent),
    )
}

/**
 * A selection row's tap: SetToggleAction's toggle of [id] in [pending] (mode 2, the chats, keeps
 * at most five), as the () -> Unit the rows take.
 */
@Suppress("FunctionName")
fun SelectionToggle(pending: SnapshotStateList<String>, id: String, mode: Int): () -> Unit {
    val toggle = SetToggleAction(pending, id, mode)
    return { toggle.invoke() }
}

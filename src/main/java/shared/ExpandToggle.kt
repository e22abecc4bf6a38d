package shared

import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * showPendingPolicy's button action: opens one document's full text, or closes it, by flipping
 * [expanded] for [key] (a key that is missing counts as closed). [kind] is what the call site
 * passes.
 */
class ExpandToggle(
    val kind: Int,
    private val expanded: SnapshotStateMap<String, Boolean>,
    private val key: String,
) : () -> Unit {

    override fun invoke() {
        expanded[key] = expanded[key] != true
    }
}

package settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.chat.ui.ListItemContent2

/**
 * The notifications list of showNotificationSettings: one row per notification of [items]
 * (ListItemContent2's notification rows), and a tap puts the notification in [selection].
 * [notifications] is the screen's list state; [kind] the call site's case number.
 */
class NotificationListContent(
    private val items: List<*>,
    private val selection: MutableState<*>,
    private val notifications: MutableState<List<*>?>,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazy: LazyListScope) {
        val row = ListItemContent2(5, items)
        lazy.items(items.size) { index ->
            Box(Modifier.clickable { (selection as MutableState<Any?>).value = items[index] }) {
                row(this@items, index)
            }
        }
    }
}

package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.appColors
import com.composables.icons.lucide.Ban
import com.composables.icons.lucide.EllipsisVertical
import com.composables.icons.lucide.Lucide

/**
 * A non-null tag draws the title in the accent colour and semibold; otherwise it uses the normal
 * text colour at default weight.
 */
internal fun contactHeader(item: StickerPack, blocked: Boolean): @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.padding(top = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                item.title,
                color = if (item.tag != null) appColors().accent else appColors().text,
                fontWeight = if (item.tag != null) FontWeight.SemiBold else null,
                style = MaterialTheme.typography.labelMedium,
            )
            // The ban icon appears only for blocked entries, with a 4 dp gap after the title.
            if (blocked) {
                Spacer(Modifier.width(4.dp))
                Icon(Lucide.Ban, "Bloqueado", Modifier.size(14.dp), appColors().textMuted)
            }
        }
        val note = item.note
        // The note shows only when the entry is blocked and has a note, so a note on an unblocked
        // entry stays hidden.
        if (blocked && note != null) {
            Text(
                note,
                color = appColors().textMuted,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

internal fun menuAction(showMenu: MutableState<Boolean>, visible: Boolean): @Composable RowScope.() -> Unit = {
    if (visible) {
        IconButton(onClick = { showMenu.value = true }) {
            Icon(Lucide.EllipsisVertical, contentDescription = null)
        }
    }
}

internal fun submitButtonContent(label: String, loading: Boolean): @Composable RowScope.() -> Unit = {
    if (loading) {
        CircularProgressIndicator(
            Modifier.size(22.dp),
            color = appColors().primary,
            strokeWidth = 2.dp,
        )
    } else {
        Text(label, fontWeight = FontWeight.SemiBold)
    }
}

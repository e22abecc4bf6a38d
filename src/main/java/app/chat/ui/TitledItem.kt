/*
 * Draws one row: ItemComposables.VerifiedAvatar called with title, body and 40, then a text column
 * with body as the main line and layout as a smaller secondary line, then an optional large
 * trailing text. Every part is read from the parameters, and the function keeps no state of its
 * own.
 */
@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.ItemComposables
import app.ui3.PaletteColors as AppTheme

@Composable
internal fun TitledItem(title: String?, body: String?, layout: String?, readonlyText: String? = null) {
    val textArg = readonlyText
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ItemComposables.VerifiedAvatar(title, body, 40)
        Spacer(Modifier.width(12.dp))
        // Weight 1 lets the text column fill the space between the avatar and the trailing text.
        Column(Modifier.weight(1f)) {
            // A null body renders as empty text, so the column keeps its place in the row.
            Text(text = body ?: "", fontWeight = FontWeight.Medium)
            // The secondary line is left out entirely when layout is null, so the column then
            // holds a single line.
            if (layout != null) Text(text = layout, color = AppTheme.palette().textSecondary, style = MaterialTheme.typography.bodySmall)
        }
        // The trailing text only appears when readonlyText is passed.
        if (textArg != null) Text(text = textArg, fontSize = 24.sp)
    }
}

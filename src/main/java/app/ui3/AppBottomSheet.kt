/*
 * Draws a material3 ModalBottomSheet in the app's palette. The sheet state comes from
 * rememberModalBottomSheetState, with its partial-expansion stop skipped when expanded is true.
 * Inside, one padded full-width column stacks the optional title and subtitle, then the caller's
 * content.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The app's modal bottom sheet: an optional [title] and [subtitle] above [content]. [expanded]
 * opens it fully expanded (no half-open stop); swiping it away or tapping outside runs [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    onDismiss: () -> Unit,
    title: String?,
    subtitle: String? = null,
    expanded: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colors = appColors()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = expanded),
        containerColor = colors.surface,
        contentColor = colors.text,
    ) {
        // Only the sides and bottom are padded, so the header starts right under the sheet's top
        // area, and the 20 dp sides line the header and content up.
        Column(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, bottom = 24.dp)) {
            if (title != null) {
                Text(title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.SemiBold)
            }
            if (subtitle != null) {
                // The 4 dp top gap applies even when there is no title, so a lone subtitle still
                // sits 4 dp lower.
                Text(subtitle, Modifier.padding(top = 4.dp), color = colors.textMuted, style = MaterialTheme.typography.bodyMedium)
            }
            // The content gets its own column 16 dp below the header, so its children stack
            // vertically whatever the caller emits. The gap stays even when both title and
            // subtitle are null.
            Column(Modifier.padding(top = 16.dp)) { content() }
        }
    }
}

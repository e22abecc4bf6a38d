/*
 * Draws an in-chat search bar made of a close button, a text field with a placeholder, a match
 * counter, and previous and next arrows. The bar holds no state of its own. The caller owns query,
 * total and index, and every edit or tap goes back to the caller through onQueryChange, onClose,
 * onPrev or onNext. The caller then recomposes the bar with new values.
 */
@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui3.appColors
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import app.ui3.AppBottomSheetCall as Icon
import kotlin.Unit
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.ui.graphics.SolidColor

@Composable
fun showSearchBar(
    query: String,
    total: Int,
    index: Int,
    onQueryChange: (String) -> Unit,
    onPrev: () -> Unit,
    onNext: () -> Unit,
    onClose: () -> Unit
) {
    // statusBarsPadding comes after background, so the bar colour also fills the area under the
    // status bar while the content sits below it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(appColors().barBackground)
            .statusBarsPadding()
            .padding(horizontal = 4.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before clickable so the press ripple stays circular. padding comes after
        // clickable, so the 10 dp around the icon is also part of the tap target.
        Icon(
            Icons.Default.Close,
            contentDescription = "Cerrar busqueda",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onClose)
                .padding(10.dp)
        )
        // weight(1f) gives the field all the width the icon, counter and arrows leave free, so
        // those keep their natural size.
        Box(
            modifier = Modifier
                .weight(1f)
                .clip(RoundedCornerShape(20.dp))
                .background(appColors().surfaceAlt)
                .padding(horizontal = 14.dp, vertical = 10.dp)
        ) {
            // The placeholder sits in the same Box under the text field and is drawn only while
            // the query is empty.
            if (query.isEmpty()) {
                // Drawn first, so the text field is laid over it in the same Box.
                Text(text = "Buscar en este chat", color = appColors().textHint)
            }
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = appColors().textPrimary),
                singleLine = true,
                cursorBrush = SolidColor(appColors().accent)
            )
        }
        // index is shown one-based: index 0 with total 5 reads "1/5". When total is 0 the counter
        // reads "0" whatever index holds.
        Text(
            text = if (total == 0) "0" else "${index + 1}/$total",
            modifier = Modifier.padding(horizontal = 8.dp),
            color = appColors().textSecondary
        )
        // The arrows only call back. Nothing here checks index against total, so stopping or
        // wrapping at the first or last match is up to the caller.
        Icon(
            Icons.Default.KeyboardArrowUp,
            contentDescription = "Anterior",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onPrev)
                .padding(8.dp)
        )
        Icon(
            Icons.Default.KeyboardArrowDown,
            contentDescription = "Siguiente",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(onClick = onNext)
                .padding(8.dp)
        )
    }
}

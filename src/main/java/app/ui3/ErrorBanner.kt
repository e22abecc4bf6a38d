package app.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The last error of a screen, in the danger colour; nothing while there is none. */
@Composable
fun ErrorBanner(text: String?) {
    if (text != null) {
        Text(
            text,
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
            color = appColors().danger,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

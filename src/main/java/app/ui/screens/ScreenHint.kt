package app.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui3.appColors

/**
 * A short hint line under a screen's rows (AppScreens' `hint`): [text] in the small body style,
 * in [color] (the muted text colour unless a caller gives another, as the danger colour of a
 * warning). Written from its calls.
 */
@Composable
fun screenHint(text: String, color: Color = appColors().muted) {
    Text(
        text,
        Modifier.padding(horizontal = 20.dp, vertical = 6.dp),
        color = color,
        style = MaterialTheme.typography.bodySmall,
    )
}

package app.help

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui3.appColors

/**
 * The fixed rows of a list screen, written from their calls (ChatEventLambda's kind 7): a list
 * not loaded yet (null) shows a progress indicator, an empty list a line saying so, and a list
 * with items a header above them.
 */
object HelpListSingletons {
    @JvmField
    val nullListContent: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    @JvmField
    val emptyListContent: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            Text("No hay nada aqui todavia", color = appColors().textMuted, style = MaterialTheme.typography.bodyMedium)
        }
    }

    @JvmField
    val listHeaderContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Recientes",
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleSmall,
            color = appColors().textMuted,
        )
    }
}

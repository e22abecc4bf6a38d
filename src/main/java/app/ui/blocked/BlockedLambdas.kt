package app.ui.blocked

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Composable slots of the blocked people's list. */
object BlockedLambdas {
    /** The content of a blocked person's unblock button (a TextButton's RowScope content). */
    @JvmField
    val unblockButtonContent: @Composable RowScope.() -> Unit = { Text("Desbloquear") }
}

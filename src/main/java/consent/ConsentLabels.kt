package consent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The labels of a consent row's buttons (TextButton contents): view the text, accept, revoke. */
object ConsentLabels {
    val viewText: @Composable RowScope.() -> Unit = { Text("Ver texto") }
    val accept: @Composable RowScope.() -> Unit = { Text("Aceptar") }
    val revoke: @Composable RowScope.() -> Unit = { Text("Revocar") }
}

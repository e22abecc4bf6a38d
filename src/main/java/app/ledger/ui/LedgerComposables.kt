package app.ledger.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The ledger entry form's button contents (LedgerEntryContent), written from their uses: the
 * "change person" icon button and the date rows' text buttons.
 */
object LedgerComposables {
    /** IconButton content: change the chosen person. */
    @JvmField
    val changePersonLabel: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = "Cambiar persona") }

    /** TextButton content: pick the entry's date. */
    @JvmField
    val changeDateLabel: @Composable RowScope.() -> Unit = { Text("Cambiar") }

    /** TextButton content: clear the due date. */
    @JvmField
    val clearDueDateLabel: @Composable RowScope.() -> Unit = { Text("Quitar") }
}

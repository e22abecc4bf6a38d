package app.ledger.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Composable slots of the ledger's person rows, written from ContactListItemLambda's call
 * (StyleTokens.chatButtonIcon there; StyleTokens.java holds no such slot).
 */
object LedgerRowIcons {
    /** The content of a person row's chat button: the chat icon. */
    @JvmField
    val chatButtonIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Chat, contentDescription = "Abrir chat") }
}

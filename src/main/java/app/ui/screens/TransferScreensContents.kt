@file:JvmName("TransferScreens")
@file:JvmMultifileClass

package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.content.ContentSlot

/**
 * ChatScreenLambda's variant 0 button content: its action cancels a payment (ActionLambda2's kind
 * 0, CoroutineTaskLambda's cancelarPago), so the text says so. Written from that call.
 */
val actionContent = run {
    val content: @Composable RowScope.() -> Unit = { Text("Cancelar pago") }
    ContentSlot(-1648229240, content, false)
}

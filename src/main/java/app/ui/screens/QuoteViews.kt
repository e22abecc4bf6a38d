package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.Cotizacion

/**
 * A quote awaiting acceptance (ScreenContentLambda kind 0): [title] over the quote's amounts, with
 * Confirmar and Cancelar. Written from its call, in the composer-passing form (a composable lambda
 * is compiled to invoke(Composer, Int), so it runs with the caller's composer).
 */
object QuoteViews {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun quoteDialog(cotizacion: Cotizacion, title: String, onConfirm: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) {
        val dialog: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = { onDismiss.invoke() },
                confirmButton = { TextButton(onClick = { onConfirm.invoke() }) { Text("Confirmar") } },
                dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text("Cancelar") } },
                title = { Text(title) },
                text = {
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        // Only the amounts the quote carries are listed.
                        listOf(
                            "Monto" to cotizacion.monto,
                            "Comisión" to cotizacion.comision,
                            "Comisión de red" to cotizacion.comisionRed,
                            "Total a debitar" to cotizacion.totalDebito,
                            "Recibe" to (cotizacion.montoDestinatario ?: cotizacion.recibe),
                        ).forEach { (label, value) -> if (value != null) Text("$label: $value") }
                        cotizacion.nota?.let { Text(it) }
                    }
                },
            )
        }
        (dialog as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

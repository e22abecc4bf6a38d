/*
 * Draws the detail view of one operation inside the caller's column. It starts with a header
 * showing a status icon, the signed amount and status and type badges. Labelled rows follow, some
 * shown only when their value is present or positive. Action buttons appear depending on the
 * operation's type, status and whether it is incoming or outgoing. The caller owns every
 * MutableState. This code reads the status text and the processing flag, and passes the state
 * holders to callbacks that are wrapped in remember so recompositions reuse them.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.screens.detalleNavAction as StateUpdater
import app.ui.screens.detalleFlagAction as StateValueSetter
import app.actions2.SwitchAction
import app.ui.components.DetailRow
import app.ui.components.FormButton
import app.ui.components.FormSection
import app.ui3.ItemComposables.NoticeBanner as InfoNote
import app.ui3.PaletteColors as PaletteHolder
import app.ui.components.SecondaryFormButton
import app.ui3.ItemComposables.SectionHeader as StatusMessage
import app.ui3.formatDateTime as formatearFecha
import app.ui3.formatAmount as formatearMonto
import com.galbelia.app.datos.Operacion
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.DetalleOperacion(
    operacion: Operacion,
    entrante: Boolean,
    scope: CoroutineScope,
    idPago: String,
    saliente: Boolean,
    context: Context,
    reenviador: NavController,
    textoEstado: MutableState<String>,
    procesandoEstado: MutableState<Boolean>,
    estadoAceptacion: MutableState<Boolean>,
    estadoRechazo: MutableState<Boolean>
) {
    // The three settled statuses choose the check icon; the same list is not used for the support
    // link further down.
    val completada = operacion.estado in listOf("completada", "liquidada", "aceptada")
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            Modifier.size(64.dp)
                .clip(CircleShape)
                .background(Defaults.estadoColor(operacion.estado).copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center
        ) {
            // The icon is chosen in order: settled gives a check, "cancelada", "fallida" or
            // "devuelta" give a cancel mark, and any other status (such as "pendiente" or
            // "en_disputa") shows a clock.
            Icon(
                if (completada) Icons.Filled.CheckCircle
                else if (operacion.estado in listOf("cancelada", "fallida", "devuelta")) Icons.Filled.Cancel
                else Icons.Filled.Schedule,
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = Defaults.estadoColor(operacion.estado)
            )
        }
        Spacer(Modifier.height(8.dp))
        // The sign comes first: when entrante is true the sign is "+" even if saliente is also
        // true, and the amount has no sign when neither flag is set.
        Text(
            "${if (entrante) "+" else if (saliente) "-" else ""}${formatearMonto(operacion.monto, operacion.activo)}",
            fontSize = 34.sp,
            fontWeight = FontWeight.Bold
        )
        Row(Modifier.padding(top = 6.dp)) {
            FormSection(
                Defaults.estadoTexto(operacion.estado),
                Defaults.estadoColor(operacion.estado)
            )
            Spacer(Modifier.width(8.dp))
            FormSection(Defaults.tipoTexto(operacion.tipo))
        }
    }
    HorizontalDivider(color = PaletteHolder.colors().divider)
    DetailRow("De", operacion.emisor)
    DetailRow("Para", operacion.receptor)
    DetailRow("Comision", formatearMonto(operacion.comision, operacion.activo))
    val comisionRed = operacion.comisionRed
    // The network fee row appears only when the text parses as a decimal above zero: "0.5" shows,
    // while "0", "-1" or "abc" hide it because the parse or the signum check fails.
    if (!comisionRed.isNullOrBlank() && comisionRed.toBigDecimalOrNull()?.signum() == 1) DetailRow(
        "Comision de red",
        formatearMonto(operacion.comisionRed, operacion.activo)
    )
    if (!operacion.nota.isNullOrBlank()) DetailRow("Nota", operacion.nota)
    DetailRow("Fecha", formatearFecha(operacion.creadoEn))
    if (operacion.completadaEn != null) DetailRow("Completado", formatearFecha(operacion.completadaEn))
    if (operacion.ventanaHasta != null) DetailRow(
        "Se puede reclamar hasta",
        formatearFecha(operacion.ventanaHasta)
    )
    // The acceptance deadline matters only while the operation is still "pendiente" or "retenida",
    // so it is hidden for every other status.
    if (operacion.aceptarAntesDe != null && operacion.estado in listOf(
            "pendiente",
            "retenida"
        )
    ) DetailRow("Aceptar antes de", formatearFecha(operacion.aceptarAntesDe))
    val retenidoPendiente = operacion.retenidoPendiente
    // The held amount uses the same positive-decimal test as the network fee.
    if (!retenidoPendiente.isNullOrBlank() && retenidoPendiente.toBigDecimalOrNull()?.signum() == 1) DetailRow(
        "Retenido",
        formatearMonto(operacion.retenidoPendiente, operacion.activo)
    )
    if (!operacion.txHash.isNullOrBlank()) DetailRow("Transaccion", operacion.txHash)
    DetailRow("Referencia", operacion.uuid)
    // Reading textoEstado.value here makes this screen recompose whenever an action writes a new
    // message.
    StatusMessage(textoEstado.value)
    val pago = operacion.tipo == "transferencia_protegida"
    // Only the receiver of a pending protected transfer gets accept and reject buttons. Both
    // buttons use procesandoEstado, so reject is disabled while a request runs.
    if (pago && entrante && operacion.estado == "pendiente") {
        InfoNote("Este pago queda retenido hasta que usted lo acepte.")
        FormButton(
            "Aceptar pago", procesandoEstado.value, onClick = remember(scope, idPago) {
                SuggestionType(idPago, scope, procesandoEstado, estadoAceptacion, textoEstado, 0)
            })
        SecondaryFormButton(
            "Rechazar",
            enabled = !procesandoEstado.value,
            onClick = remember { StateValueSetter(estadoRechazo, 19) })
    }
    // The sender of a pending protected transfer sets the same estadoRechazo holder, but passes a
    // different number than the reject button.
    if (pago && saliente && operacion.estado == "pendiente") {
        SecondaryFormButton(
            "Cancelar pago",
            enabled = !procesandoEstado.value,
            onClick = remember { StateValueSetter(estadoRechazo, 20) })
    }
    SecondaryFormButton(
        "Compartir comprobante",
        onClick = remember(context, operacion) { ReceiptShareAction(context, operacion, 1) }
    )
    // Resending is offered only for outgoing direct or protected transfers that have a receptor.
    if (saliente && operacion.receptor != null && operacion.tipo in listOf(
            "transferencia_directa",
            "transferencia_protegida"
        )
    ) {
        SecondaryFormButton(
            "Enviar de nuevo",
            onClick = remember(reenviador, operacion) {
                SwitchAction(
                    6,
                    operacion,
                    reenviador
                )
            }
        )
    }
    // The support link is hidden for "cancelada", "devuelta" and "liquidada".
    if (operacion.estado in listOf(
            "retenida",
            "aceptada",
            "en_disputa",
            "completada",
            "pendiente",
            "fallida"
        )
    ) {
        TextButton(onClick = remember(reenviador) { StateUpdater(reenviador, 26) }) {
            Text("Contactar soporte")
        }
        // Only the first 8 characters of the uuid are shown, and a null uuid leaves the reference
        // blank.
        Text(
            "Incluya la referencia ${operacion.uuid?.take(8) ?: ""} en su mensaje.",
            color = PaletteHolder.colors().textSecondary,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

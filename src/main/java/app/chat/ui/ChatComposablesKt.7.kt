package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galbelia.app.datos.Mensaje
import comun.EstadoChip
import comun.formatearFecha
import comun.formatearFechaLimite
import comun.formatearHora
import comun.paleta
import formato.formatearMonto
import app.support2.ca_2
import app.support2.fa_2
import app.support2.x7_2
import util.ajustarContraste
import util.parsearColor
import util.sesionActual

/** Tarjeta de un movimiento del cuaderno, con su estado y, si espera respuesta, los botones para responder. */
@Composable
fun TarjetaCuaderno(mensaje: Mensaje, acciones: AccionesChat) {
    // Without "cuaderno" data the card renders nothing. Every field read below may be null.
    val c = mensaje.datosExtra("cuaderno") ?: return
    val yo = sesionActual().uuidUsuario()
    // A missing uuid compares unequal, so both flags fall back to the other person's point of
    // view.
    val soyElAcreedor = c.campo("acreedor_uuid") == yo
    val soyElAutor = c.campo("autor_uuid") == yo
    // Solo el primer nombre de la otra persona.
    val otra = acciones.nombreOtro().substringBefore(' ').ifBlank { "la otra persona" }
    val monto = formatearMonto(c.campo("monto"))
    // The sentence is phrased from the viewer's side. The same debt reads "Ana le debe" for the
    // creditor and "Usted le debe … a Ana" for the debtor. Any type other than "deuda" or "abono"
    // is shown as a correction.
    val raiz = when (c.campo("tipo")) {
        "deuda" -> if (soyElAcreedor) "$otra le debe $monto" else "Usted le debe $monto a $otra"
        "abono" -> if (soyElAcreedor) "$otra le pagó $monto" else "Usted le pagó $monto a $otra"
        else -> "Corrección de $monto"
    }
    val estado = c.campo("estado")
    // Unknown states are shown with their raw text in the muted colour. A null state shows an
    // empty chip.
    val (estadoTxt, estadoColor) = when (estado) {
        "pendiente" -> (if (soyElAutor) "Esperando que $otra confirme" else "Espera su respuesta") to paleta().aviso
        "confirmado" -> "Confirmado ✓" to paleta().acento
        "rechazado" -> "No es así" to paleta().peligro
        "retractado" -> "Se echó para atrás" to paleta().peligro
        "cancelado" -> "Retirado" to paleta().tenue
        "vencido" -> "Venció sin respuesta" to paleta().tenue
        else -> estado.orEmpty() to paleta().tenue
    }
    Box(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The card takes the full width up to 320dp and is centered by the surrounding Box.
        Column(
            modifier = Modifier
                .widthIn(max = 320.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(paleta().superficie)
                .border(1.dp, estadoColor.copy(alpha = 0.45f), RoundedCornerShape(16.dp))
                .clickable { acciones.abrirCuaderno() }
                .padding(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = x7_2.a(),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = paleta().acento,
                )
                Spacer(Modifier.width(6.dp))
                // The weight pushes the time to the right end of the row.
                Text(
                    text = if (soyElAutor) "Usted anotó en el cuaderno" else "$otra anotó en el cuaderno",
                    modifier = Modifier.weight(1f),
                    color = paleta().tenue,
                    style = MaterialTheme.typography.labelMedium,
                )
                Text(
                    text = formatearHora(mensaje.creadoEn),
                    color = paleta().secundario,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Text(
                text = raiz,
                modifier = Modifier.padding(top = 4.dp),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            c.campo("concepto")?.let {
                Text(
                    text = it,
                    color = paleta().texto,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // A due date is shown only for debts, even if other entry types carry "vence".
            c.campo("vence")?.takeIf { c.campo("tipo") == "deuda" }?.let {
                Text(
                    text = "Para pagar el ${formatearFecha(it)}",
                    color = paleta().plazo,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Spacer(Modifier.height(6.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                EstadoChip(estadoTxt, estadoColor)
                // The change deadline appears only on confirmed entries that have "firme_desde".
                if (estado == "confirmado" && c.campo("firme_desde") != null) {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        text = "se puede cambiar hasta ${formatearFechaLimite(c.campo("firme_desde"))}",
                        color = paleta().secundario,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // A reason is shown only for the two states where the other person objected.
            c.campo("motivo")?.takeIf { estado == "rechazado" || estado == "retractado" }?.let {
                Text(
                    text = "Motivo: $it",
                    modifier = Modifier.padding(top = 4.dp),
                    color = paleta().peligro,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            if (estado == "confirmado") {
                // An unparseable or absent balance shows no balance line at all. Example: with
                // "50000", the creditor sees a positive value and the debtor sees -50000, which
                // takes the "usted le debe" branch.
                c.campo("saldo_acreedor")?.toBigDecimalOrNull()?.let { saldo ->
                    // El saldo viene desde el punto de vista del acreedor.
                    val visibleParaMi = if (soyElAcreedor) saldo else saldo.negate()
                    val texto = when {
                        visibleParaMi.signum() > 0 ->
                            "Saldo: $otra le debe ${formatearMonto(visibleParaMi.toPlainString())}"
                        visibleParaMi.signum() < 0 ->
                            "Saldo: usted le debe ${formatearMonto(visibleParaMi.toPlainString())} a $otra"
                        else -> "Saldo: están a paz y salvo 🤝"
                    }
                    Text(
                        text = texto,
                        modifier = Modifier.padding(top = 6.dp),
                        color = paleta().texto,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            // Only the person who did not write the entry may answer it, and only while it is
            // pending. The author sees the waiting chip instead of buttons.
            if (estado == "pendiente" && !soyElAutor) {
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Both buttons share the row equally. Only "Confirmar" is marked as the
                    // primary action.
                    showActionButton("Confirmar", ca_2.b(), true, Modifier.weight(1f)) {
                        acciones.confirmarCuaderno(mensaje)
                    }
                    showActionButton("No es así", fa_2.b(), false, Modifier.weight(1f)) {
                        acciones.rechazarCuaderno(mensaje)
                    }
                }
            }
        }
    }
}

/** Convierte un texto en color, ajustado con contraste 3.0 frente al color de fondo de la paleta; null si no se puede leer. */
fun parseBadgeColor(settings: String): Color? =
    parsearColor(settings)
        ?.let { Color(ajustarContraste(Color(it.toInt()).toArgb(), paleta().fondo.toArgb(), 3.0)) }

/*
 * Shows a payment message's status as one tinted row. The text, colour and icon value are chosen
 * from the estado string and from whether the viewer is the one collecting (esCobrador). The
 * reported amount is added only when it parses as a positive number. Compiled into the
 * ChatComposablesKt multifile class.
 */
@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.RectangleShape
import app.ledger.ui.formatearPesos as formatearMoneda
import app.support2.ca_2
import app.support2.sb_2
import app.support2.xa_2
import app.ui3.appColors as colores
import app.ui3.AppBottomSheetCall as Icon
import androidx.compose.ui.draw.alpha

/**
 * Línea de estado de pago con su ícono; el texto nombra siempre el estado,
 * así no depende solo del color.
 */
@Composable
internal fun paymentStatusCard(
    estado: String,
    esCobrador: Boolean,
    otroNombre: String,
    details: PaymentDetails
) {
    // Only a positive reported amount is shown
    val montoFormateado = details.montoReportado
        ?.toBigDecimalOrNull()
        ?.takeIf { it.signum() > 0 }
        ?.let { formatearMoneda(it.toPlainString()) }
    // The leading space lets the amount drop straight into the sentences. For example,
    // montoReportado "15000" gives a space plus the formatted amount, while "0", "-5", "abc" or
    // null gives "" and the sentence reads with no amount.
    val monto = if (montoFormateado != null) " $montoFormateado" else ""
    // Any estado other than the three named ones falls to the waiting text in the neutral colour;
    // an empty string or an unknown value does too.
    val (texto, color, icono) = when (estado) {
        "no_llego" -> {
            // esCobrador picks the side: the collector sees their own claim, while the payer is
            // told the other person says it hasn't arrived.
            val txt = if (esCobrador) "Usted dijo que el pago todavía no le llega."
                      else otroNombre + " dice que todavía no le llega. Revise el comprobante en su banco."
            Triple(txt, colores().error, xa_2.a())
        }
        "reportado" -> {
            val txt = if (esCobrador) {
                otroNombre + " dice que ya le pagó" + monto + ". ¿Le llegó?"
            } else {
                "Usted avisó que ya pagó" + monto + ". Esperando que " + otroNombre + " confirme."
            }
            Triple(txt, colores().aviso, sb_2.a())
        }
        "pagado" -> {
            // The notebook note depends only on details.movimientoUuid being set, so both sides
            // see the same text.
            val txt = "Pagado ✓" + monto + (if (details.movimientoUuid != null) " · anotado en el cuaderno" else "")
            Triple(txt, colores().exito, ca_2.b())
        }
        else -> {
            val txt = if (esCobrador) "Esperando el pago." else "Cuando pague, avise con «Ya pagué»."
            Triple(txt, colores().neutro, sb_2.a())
        }
    }
    // The background is the status colour at 14% alpha, while the text keeps colores().texto, so
    // it stays readable on every status.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10))
            .background(color.copy(alpha = 0.14f), RectangleShape)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icono,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = texto,
            color = colores().texto,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/*
 * Renders one chat message as a fixed-size payment-key card in Jetpack Compose, built from the
 * payment details parsed out of the message. The esMio flag splits the card into two sides. The
 * side that received the key gets the bank warning, the payment tip and the pay buttons. The side
 * that shared it gets the receipt confirmation. The estado string, which may be null, "reportado"
 * or "pagado", decides which buttons and hints appear. Every user action is handed to the
 * ChatActions callbacks, and the card keeps no state of its own beyond the remembered details.
 */
package cf

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galbelia.app.datos.Mensaje
import app.ledger.ui.formatearPesos as formatMoney
import app.support2.c9_2
import app.support2.ca_2
import app.support2.h7_2
import app.support2.h_2
import app.support2.sb_2
import app.chat.ChatSettings as AppPrefs
import app.chat.BankPackages as BankApps
import app.ui3.appColors as palette
import app.chat.ui.ChatActions
import app.chat.ui.PaymentDetails as BreBPayment
import app.chat.ui.LabeledAction
import app.chat.ui.paymentStatusCard as PaymentStatus
import app.chat.ui.showActionButton as CardButton

// Chat card for a shared Bre-B key: amount, key, holder, and the pay/confirm actions by status.
@Composable
fun ShowBreBKey(mensaje: Mensaje, esMio: Boolean, actions: ChatActions) {
    // Keyed on both contenido and metadatos, so the details are parsed again only when either one
    // changes, not on every recomposition.
    val pd = remember(mensaje.contenido, mensaje.metadatos) { BreBPayment(mensaje) }
    // On our own card the sender name is ignored and the peer name is used instead. The peer name
    // is also used when the message has no sender name.
    val remitenteNombre = (if (esMio) null else mensaje.remitenteNombre) ?: actions.peerName()
    // Keeps only the first word, so "Ana Pérez" becomes "Ana". A blank name falls back to the
    // generic phrase, which is then passed to the status card.
    val incomingBadName = remitenteNombre.substringBefore(' ').ifBlank { "la otra persona" }
    // Takes the holder's first name for the payment instructions. When the holder is blank, it
    // uses the sender's first name from the line above.
    val expectedName = pd.titular.substringBefore(' ').ifBlank { incomingBadName }
    val verificada = pd.verificada
    Column(
        modifier = Modifier
            .size(250.dp, 300.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(
                Brush.linearGradient(
                    listOf(palette().accentAlt.copy(alpha = 0.2f), palette().accent.copy(alpha = 0.2f))
                )
            )
            .padding(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(imageVector = h_2.a(), contentDescription = null, modifier = Modifier.size(20.dp), tint = palette().accent)
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = if (esMio) "Usted compartió su llave Bre-B" else "Llave Bre-B para pagar",
                modifier = Modifier.weight(1f),
                color = palette().muted,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // An amount shows only if it parses as a positive decimal, so null, "0", "-5" or text hide
        // the amount row. toPlainString avoids exponent form: "1E+5" is passed on as "100000".
        val monto = pd.monto?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }?.let { formatMoney(it.toPlainString()) }
        if (monto != null) LabeledAction(monto, MaterialTheme.typography.headlineSmall.fontSize, "Copiar el valor") { actions.copiarMonto(pd, monto) }
        val llave = pd.llave
        LabeledAction(llave, 19.sp, "Copiar la llave") { actions.copiarLlave(pd) }
        Row(modifier = Modifier.padding(top = 2.dp), verticalAlignment = Alignment.CenterVertically) {
            // A verified key gets both the icon and the suffix on the holder line. An unverified
            // key gets neither.
            if (verificada) {
                Icon(imageVector = h7_2.b(), contentDescription = null, modifier = Modifier.size(14.dp), tint = palette().accent)
                Spacer(modifier = Modifier.width(4.dp))
            }
            val titular = pd.titular
            val sufijo = if (verificada) " \u00b7 verificada por GalbeLia" else ""
            Text(
                text = "Titular: $titular$sufijo",
                color = palette().muted,
                style = MaterialTheme.typography.labelSmall
            )
        }
        if (!esMio) {
            val titularBanco = pd.titularBanco
            // Shown only to the payer, and only when the details carry the name the bank is
            // expected to display.
            if (titularBanco != null) Text(text = "Su banco le mostrará algo como \u00ab$titularBanco\u00bb. Si sale otro nombre, no pague.", modifier = Modifier.padding(top = 4.dp), color = palette().warning, style = MaterialTheme.typography.labelSmall)
        }
        val nota = pd.nota
        if (nota != null) Text(text = nota, modifier = Modifier.padding(top = 2.dp), color = palette().muted, style = MaterialTheme.typography.bodySmall)
        val estado = pd.estado
        // With no status yet there is no status card. That same null later picks the instruction
        // text over the "Ya pagué" button.
        if (estado != null) {
            Spacer(modifier = Modifier.height(8.dp))
            PaymentStatus(estado, esMio, incomingBadName, pd)
        }

        if (!esMio) {
            // The tip stays visible until the saved preference flag is set. It is hidden once the
            // payment is marked as paid.
            if (!AppPrefs.avisoGuiaCobro.value && estado != "pagado") {
                PaymentTip()
            }
            // After the payer reports the payment, or it is marked paid, the pay actions disappear
            // so they cannot be repeated.
            if (estado != "pagado" && estado != "reportado") {
                Spacer(modifier = Modifier.height(8.dp))
                CardButton("Copiar y abrir mi banco", c9_2.c(), true, Modifier) { actions.payWithBank(mensaje) }
                // When a bank app is saved, its name is shown with a tappable link to pick
                // another. With no saved bank, only the main button appears.
                val banco = BankApps.savedBank()
                if (banco != null) {
                    Text(
                        text = "Se abre ${banco.name} \u00b7 Cambiar",
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable { actions.pickBank(mensaje) }
                            .padding(horizontal = 4.dp, vertical = 2.dp),
                        color = palette().accent,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // The payer sees either the "Ya pagué" button, when a status exists, or the
                // instruction line below, when there is none, but never both.
                if (estado != null) {
                    Spacer(modifier = Modifier.height(6.dp))
                    CardButton("Ya pagué", ca_2.b(), false, Modifier) { actions.pay(mensaje) }
                }
                if (estado == null) Text(text = "Pague desde la app de su banco con esta llave. Antes de confirmar, revise que el banco muestre el nombre $expectedName.", modifier = Modifier.padding(top = 6.dp), color = palette().muted, style = MaterialTheme.typography.labelSmall)
            }
        } else if (estado == "reportado") {
            Spacer(modifier = Modifier.height(8.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                CardButton("Sí, me llegó", ca_2.b(), true, Modifier.weight(1f)) { actions.confirmarRecibido(mensaje) }
                CardButton("Todavía no", sb_2.a(), false, Modifier.weight(1f)) { actions.reportarNoRecibido(mensaje) }
            }
            Text(
                text = "Revise en la app de su banco que la plata sí llegó. Un pantallazo no es prueba.",
                modifier = Modifier.padding(top = 6.dp),
                color = palette().muted,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

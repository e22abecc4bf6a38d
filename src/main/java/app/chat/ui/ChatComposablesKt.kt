package app.chat.ui

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.galbelia.app.datos.Mensaje
import app.ledger.ui.formatearMoneda
import app.support2.ca_2
import app.support2.sb_2
import app.support2.xa_2
import app.ui3.ModalConfirm
import app.ui3.colores

/**
 * Top-level, so there is one player slot for the whole process, shared by every caller.
 */
var currentPlayer: MediaPlayer? = null
var currentPlayerCallback: (() -> Unit)? = null

fun readMensaje(state: MutableState<Mensaje?>): Mensaje? = state.value

fun readMensajeState(state: MutableState<Mensaje?>): Mensaje? = state.value

@Composable
fun showImagePreview(
    imageUri: Uri,
    onDismiss: () -> Unit,
    onSend: (Uri) -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val imagen = remember { mutableStateOf<Bitmap?>(null) }
    val imagenOriginal = remember { mutableStateOf<Bitmap?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val escala = remember { mutableFloatStateOf(1.0f) }
    val desplazamientoX = remember { mutableFloatStateOf(0.0f) }
    val desplazamientoY = remember { mutableFloatStateOf(0.0f) }
    val formaRecorte = remember { mutableStateOf("cuadrado") }
    val recorteActivo = remember { mutableStateOf(true) }
    val comentario = remember { mutableStateOf("") }
    val enviando = remember { mutableStateOf(false) }
    val proporcion = remember { mutableFloatStateOf(1.0f) }

    // Reloads the image whenever the uri changes
    LaunchedEffect(imageUri) {
        cargarImagen(context, imageUri, imagen, imagenOriginal, error)
    }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        ImagePreviewEditor(
            onDismiss,
            imagen,
            imagenOriginal,
            error,
            formaRecorte,
            recorteActivo,
            escala,
            desplazamientoX,
            desplazamientoY,
            proporcion,
            comentario,
            scope,
            context,
            onSend,
            enviando
        )
    }
}

@Composable
fun confirmDeleteMessage(
    mensaje: Mensaje,
    chatSender: ChatSender,
    onDismiss: () -> Unit
) {
    ModalConfirm(
        onDismiss = onDismiss,
        titulo = "Eliminar mensaje",
        contenido = {
            Text(text = "\u00bfEliminar este mensaje?")
            TextButton(onClick = {
                chatSender.eliminarMensaje(mensaje, "me")
                onDismiss()
            }) {
                Text(text = "Eliminar para m\u00ed")
            }
            TextButton(onClick = {
                chatSender.eliminarMensaje(mensaje, "todos")
                onDismiss()
            }) {
                Text(text = "Eliminar para todos")
            }
        }
    )
}

@Composable
fun createPollDialog(
    chatSender: ChatSender,
    onDismiss: () -> Unit
) {
    val pregunta = remember { mutableStateOf("") }
    // Starts with two empty option fields.
    val opciones = remember { mutableStateListOf("", "") }
    val permitirMultiples = remember { mutableStateOf(false) }
    val noSePuedeCambiar = remember { mutableStateOf(false) }
    ModalConfirm(
        onDismiss = onDismiss,
        titulo = "Crear encuesta",
        contenido = {
            PollForm(
                pregunta = pregunta,
                opciones = opciones,
                permitirMultiples = permitirMultiples,
                noSePuedeCambiar = noSePuedeCambiar,
                enviar = {
                    chatSender.crearEncuesta(
                        pregunta.value,
                        opciones.filter { it.isNotBlank() },
                        permitirMultiples.value,
                        noSePuedeCambiar.value
                    )
                    onDismiss()
                },
                cancelar = onDismiss
            )
        }
    )
}

/**
 * Línea de estado de pago con su ícono; el texto nombra siempre el estado,
 * así no depende solo del color.
 */
@Composable
fun paymentStatusCard(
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
    // Carries its own leading space so it can be dropped into the sentences below. A missing,
    // unparsable, zero or negative amount gives "", so the text reads "ya le pagó. ¿Le llegó?"
    // with no stray space.
    val monto = if (montoFormateado != null) " $montoFormateado" else ""
    // Any unknown or null-like state string falls to the else branch and is shown as still waiting
    // for payment.
    val (texto, color, icono) = when (estado) {
        "no_llego" -> {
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
            // The ledger note is added only when the payment is linked to a movement through
            // movimientoUuid.
            val txt = "Pagado ✓" + monto + (if (details.movimientoUuid != null) " · anotado en el cuaderno" else "")
            Triple(txt, colores().exito, ca_2.b())
        }
        else -> {
            val txt = if (esCobrador) "Esperando el pago." else "Cuando pague, avise con «Ya pagué»."
            Triple(txt, colores().neutro, sb_2.a())
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10))
            .background(color.copy(alpha = 0.14f), RectangleShape)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left without a content description because the text beside it always names the state.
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

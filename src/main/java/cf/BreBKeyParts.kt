package cf

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.chat.AppState
import app.chat.ui.ChatActions
import app.chat.ui.PaymentDetails
import app.chat.ui.PaymentTipSection
import app.chat.ui.cobroLlego
import app.support2.ApiCaller
import com.galbelia.app.datos.Mensaje
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// What the Bre-B key card (ShowBreBKey) calls and the repo held nowhere, written from its calls.

/** The "how to pay with the key" tip (PaymentTipSection) as a readable composable. */
@Composable
fun PaymentTip() {
    PaymentTipSection(0, o2.r_2.wrap(currentComposer) as o2.ComposerImpl)
}

/** Puts [text] on the clipboard under [label]. */
private fun copyText(label: String, text: String) {
    val clipboard = AppState.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

/** Copies the card's amount as a plain number (what a bank's amount field takes); [monto] is the shown text. */
internal fun ChatActions.copiarMonto(pd: PaymentDetails, monto: String) {
    copyText("Valor", pd.monto?.toBigDecimalOrNull()?.toPlainString() ?: monto)
}

/** Copies the card's key as the bank takes it (as copyKeyAndOpenApp does). */
internal fun ChatActions.copiarLlave(pd: PaymentDetails) {
    copyText("Llave Bre-B", pd.normalizedDocumento())
}

/** Tells the server the reported payment of [mensaje] arrived (messages/{uuid}/received, llego true). */
fun ChatActions.confirmarRecibido(mensaje: Mensaje) {
    AppState.scope.launch {
        runCatching { ApiCaller.call { api -> cobroLlego(api, mensaje, true) } }
            .onFailure { withContext(Dispatchers.Main) { Toast.makeText(AppState.app, "No se pudo enviar la confirmación. Inténtalo de nuevo.", Toast.LENGTH_LONG).show() } }
    }
}

/** Tells the server the reported payment of [mensaje] has not arrived (llego false). */
fun ChatActions.reportarNoRecibido(mensaje: Mensaje) {
    AppState.scope.launch {
        runCatching { ApiCaller.call { api -> cobroLlego(api, mensaje, false) } }
            .onFailure { withContext(Dispatchers.Main) { Toast.makeText(AppState.app, "No se pudo enviar el reporte. Inténtalo de nuevo.", Toast.LENGTH_LONG).show() } }
    }
}

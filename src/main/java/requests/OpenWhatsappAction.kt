package requests

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.galbelia.app.datos.RetoCodigo

/**
 * The "Abrir WhatsApp" button of a WhatsApp verification challenge, written from its call in
 * verification/VerificationScreen.kt (`OpenWhatsappAction(context, codigoReto, messageState, 25)`;
 * the last argument is the merged lambda's kind, not kept): opens the challenge's WhatsApp link, or
 * a chat with its WhatsApp number and message, and puts the error in [message] when no app opens it.
 */
class OpenWhatsappAction(
    private val context: Context,
    private val reto: RetoCodigo,
    private val message: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        val link = reto.enlaceWhatsapp
            ?: ("https://wa.me/" + reto.whatsapp.orEmpty().filter { it.isDigit() } + "?text=" + Uri.encode(reto.mensajeWhatsapp ?: reto.codigo.orEmpty()))
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            message.value = "No se pudo abrir WhatsApp"
        }
    }
}

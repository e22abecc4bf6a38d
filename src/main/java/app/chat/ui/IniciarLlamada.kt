/*
 * Click handler that starts a call from a chat. Mode 0 asks for an audio call and any other mode a
 * video call, both through an intent from LlamadaIntents for idUsuario and nombre.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.call.LlamadaIntents
import com.galbelia.app.datos.PerfilOtro

/** Starts an audio or video call from a chat. Gated by the other user's call privacy first. */
internal class IniciarLlamada(
    private val perfil: PerfilOtro,
    private val contexto: Context,
    private val idUsuario: String,
    private val nombre: String,
    private val estadoMensaje: MutableState<String?>,
    private val modo: Int
) : () -> Unit {
    override fun invoke() {
        when (modo) {
            // Only an explicit false blocks the call, so a null puedeLlamar still starts it. A
            // refusal puts its text in estadoMensaje instead of opening anything.
            MODO_LLAMADA -> if (perfil.puedeLlamar == false) {
                estadoMensaje.value = "Esta persona no recibe llamadas suyas por su privacidad. Puede escribirle."
            } else {
                contexto.startActivity(LlamadaIntents.crearIntent(contexto, "audio", idUsuario, null, nombre))
            }
            else -> if (perfil.puedeLlamar == false) {
                estadoMensaje.value = "Esta persona no recibe llamadas suyas por su privacidad. Puede escribirle."
            } else {
                contexto.startActivity(LlamadaIntents.crearIntent(contexto, "video", idUsuario, null, nombre))
            }
        }
    }

    companion object {
        private const val MODO_LLAMADA = 0
    }
}

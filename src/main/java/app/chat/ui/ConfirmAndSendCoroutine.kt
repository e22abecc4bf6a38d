/*
 * Asks the user to confirm their identity with the device lock before a payment message goes out,
 * then hands the send to the chat's coroutine scope.
 */
package app.chat.ui

import android.content.Context
import com.galbelia.app.datos.Mensaje
import app.support2.confirmIdentity
import app.support2.ActivityUtils.findMainActivity
import app.chat.ui.ChatViewModel as ChatSender

suspend fun confirmAndSend(context: Context, allowBiometric: Boolean, requireConfirm: Boolean, chat: ChatSender, body: Mensaje) {
  val act = findMainActivity(context)
  // Confirmation is skipped when it is not required, biometrics are disallowed, or no main
  // activity is found.
  if (requireConfirm && allowBiometric && act != null) {
    val ok = confirmIdentity(act)
    if (!ok) {
      chat.showError("Debe confirmar con su huella o el bloqueo del tel\u00e9fono")
      return
    }
  }
  chat.launchInScope { confirmPayment(chat, body, allowBiometric) }
}

package app.chat.ui

import android.content.Context
import android.content.Intent
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.CuentaChat

/**
 * Opens the call screen for an outgoing audio or [video] call from this chat: a group call goes to
 * the chat, a direct one to the other person (the extras LlamadaActivity reads for "saliente").
 */
fun startCall(context: Context, info: ChatInfo?, isGroup: Boolean, chatId: String, video: Boolean) {
    val intent = Intent().setClassName(context, "com.galbelia.app.llamadas.LlamadaActivity")
        .putExtra("saliente", true)
        .putExtra("tipo", if (video) "video" else "audio")
        .putExtra("nombre", info?.titulo ?: "")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (isGroup || info?.otroUuid == null) {
        intent.putExtra("chat_uuid", chatId)
    } else {
        intent.putExtra("usuario_uuid", info.otroUuid)
    }
    context.startActivity(intent)
}

/** The chat's ledger account is on (the two people keep accounts in this chat). */
fun isAccountActive(cuenta: CuentaChat): Boolean = cuenta.cuentasEnChat == true

package app.chat.ui

import androidx.compose.ui.text.AnnotatedString
import com.galbelia.app.datos.DosfaConfig

/**
 * A button's action built as `ChatActionLambda(kind, first, second)`. Written from its call in
 * DosfaSetupLambda: kind 23 puts the two-step setup's secret key ([second], a DosfaConfig) on the
 * clipboard ([first], the composition's ClipboardManager), as showDosfaConfig's "Copiar" does.
 * ActionMenuLambda builds it as `ChatActionLambda(callbacks, menuState, kind)`: kinds 0-4 hide the
 * attachment menu and run the callbacks' location, contact, poll, send-money or request-money card.
 */
class ChatActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    constructor(callbacks: ChatScreenCallbacks, menuState: o2.b1_2<*>, kind: Int) : this(kind, callbacks, menuState)

    override fun invoke() {
        if (kind in 0..4) {
            @Suppress("UNCHECKED_CAST")
            (second as o2.b1_2<Any?>).value = false
            val callbacks = first as ChatScreenCallbacks
            listOf(callbacks.onLocation, callbacks.onContact, callbacks.onPoll, callbacks.onSendMoney, callbacks.onRequestMoney)[kind]?.invoke()
            return
        }
        val clipboard = first as a4.r1_2?
        val config = second as DosfaConfig
        clipboard?.setText(AnnotatedString(config.secreto ?: ""))
    }
}

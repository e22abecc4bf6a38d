package app.chat.ui

import androidx.compose.ui.text.AnnotatedString
import com.galbelia.app.datos.DosfaConfig

/**
 * A button's action built as `ChatActionLambda(kind, first, second)`. Written from its call in
 * DosfaSetupLambda: kind 23 puts the two-step setup's secret key ([second], a DosfaConfig) on the
 * clipboard ([first], the composition's ClipboardManager), as showDosfaConfig's "Copiar" does.
 */
class ChatActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        val clipboard = first as a4.r1_2?
        val config = second as DosfaConfig
        clipboard?.setText(AnnotatedString(config.secreto ?: ""))
    }
}

package app.chat.ui

import androidx.compose.ui.Modifier
import com.galbelia.app.datos.Mensaje
import com.google.gson.JsonObject

/**
 * The pieces of a message bubble's content as MessageBubbleContent calls them, in the
 * composer-passing form: each runs the chat's own composable of MessageRenderer.kt with the
 * caller's composer. The three flags are those of MessageRenderer's showMessageBody: in a group,
 * the message is the user's own, and it starts a run (the sender's name shows).
 */
object MessageBubbleUi {
    /** The bubble's content (sender, forwarded tag, status reply, quote, body, footer): MessageBubbleContent's kind 1. */
    fun messageBubble(
        mensaje: Mensaje,
        quotedMessage: Mensaje?,
        esGrupo: Boolean,
        mio: Boolean,
        mostrarAvatar: Boolean,
        actions: MessageActions,
        composer: o2.r_2,
        changed: Int,
    ) {
        MessageBubbleContent(mensaje, esGrupo, mio, mostrarAvatar, quotedMessage, actions).invoke(composer, changed)
    }

    /** The sender's name in its colour (SenderName). */
    fun renderSenderName(mensaje: Mensaje, modifier: Modifier, composer: o2.r_2, changed: Int, defaults: Int) {
        drawComposable(composer) { SenderName(mensaje, modifier) }
    }

    /** A metadata object of the message (MessageRenderer.getMetadataObject). */
    fun getMetadataObject(mensaje: Mensaje, key: String): JsonObject? = MessageRenderer.getMetadataObject(mensaje, key)

    /** The banner of a reply to a status (MessageRenderer.showStatusReply). */
    fun showStatusReply(status: JsonObject, mio: Boolean, composer: o2.r_2, changed: Int) {
        drawComposable(composer) { MessageRenderer.showStatusReply(xc.k_2.of(status), mio) }
    }

    /** The quoted message's preview; a tap scrolls to the message with [respuestaAUuid] (renderReplyPreview). */
    fun renderReplyPreview(quoted: Mensaje?, respuestaAUuid: String?, actions: MessageActions, composer: o2.r_2, changed: Int) {
        drawComposable(composer) { renderReplyPreview(quoted, respuestaAUuid, actions) }
    }

    /** The body by the message's type (MessageRenderer.showMessageBody). */
    fun renderMessageBody(mensaje: Mensaje, mio: Boolean, actions: MessageActions, composer: o2.r_2, changed: Int) {
        MessageRenderer.showMessageBody(mensaje, mio, actions.chatActions, composer, 0)
    }

    /** The row of time and delivery checks, on a dark pill over media without text (MessageFooter). */
    fun renderMessageFooter(mensaje: Mensaje, mio: Boolean, sobreMedia: Boolean, actions: MessageActions, composer: o2.r_2, changed: Int) {
        drawComposable(composer) { MessageFooter(mensaje, mio, sobreMedia, actions.chatActions) }
    }
}

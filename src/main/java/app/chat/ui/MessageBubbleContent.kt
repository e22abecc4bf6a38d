/*
 * Draws the contents of a message bubble, or hands the whole bubble to
 * MessageBubbleUi.messageBubble, depending on kind. The six-argument constructor fixes kind at 1,
 * which builds a column inline in this order: an optional sender name, a forwarded row, a status
 * reply, a reply preview, then the body and footer, each drawn by a MessageBubbleUi method. The
 * eight-argument constructor takes kind directly, and any value other than 1 takes the delegating
 * path with flags from o2.y_2.G(1). Whether the message counts as a sticker is worked out once and
 * used for the padding, the sender name and the footer.
 */
package app.chat.ui

import app.ui3.PaletteHolder
import com.galbelia.app.datos.Mensaje
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2

class MessageBubbleContent : Function2<o2.r_2, Int, Unit> {
    /**
     * With 1 the bubble contents are built here, while 0 and every other value call messageBubble
     * with the same fields.
     */
    val kind: Int
    val mensaje: Mensaje
    /**
     * May be null, and even then the reply preview is drawn when mensaje.respuestaAUuid is set.
     */
    val quotedMessage: Mensaje?
    val isSelected: Boolean
    val showAvatar: Boolean
    val showSender: Boolean
    val actions: MessageActions

    constructor(
        mensaje: Mensaje,
        isSelected: Boolean,
        showAvatar: Boolean,
        showSender: Boolean,
        quotedMessage: Mensaje?,
        actions: MessageActions
    ) {
        kind = 1
        this.mensaje = mensaje
        this.isSelected = isSelected
        this.showAvatar = showAvatar
        this.showSender = showSender
        this.quotedMessage = quotedMessage
        this.actions = actions
    }

    constructor(
        mensaje: Mensaje,
        quotedMessage: Mensaje?,
        isSelected: Boolean,
        showAvatar: Boolean,
        showSender: Boolean,
        actions: MessageActions,
        changed: Int,
        kind: Int
    ) {
        this.kind = kind
        this.mensaje = mensaje
        this.quotedMessage = quotedMessage
        this.isSelected = isSelected
        this.showAvatar = showAvatar
        this.showSender = showSender
        this.actions = actions
    }

    override fun invoke(composer: o2.r_2, changed: Int) {
        when (kind) {
            0 -> {
                val flags = o2.y_2.G(1)
                MessageBubbleUi.messageBubble(mensaje, quotedMessage, isSelected, showAvatar, showSender, actions, composer, flags)
            }

            1 -> {
                // With changed and 3 equal to 2 the second argument to T is false, and when T
                // returns false only W is called.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val m = mensaje
                    // Imagen o video sin texto: se dibuja sin relleno de burbuja.
                    val sticker = m.eliminado != true && (m.tipo == "imagen" || m.tipo == "video") &&
                        m.contenido.let { it == null || it.isBlank() }
                    // A sticker gets 3f from a_2.j and 0f, 0f from a_2.k, while any other message
                    // gets 0f and then 10f, 6f.
                    val padding = if (sticker) 3f else 0f
                    val modifier = a3.n_2.P
                    val columnModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.a_2.j(modifier, padding),
                        if (sticker) 0f else 10f,
                        if (sticker) 0f else 6f
                    )
                    val measurePolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                    val hashCode = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = a3.a_2.c(columnModifier, composer)
                    val factory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = z3.j_2.f
                    o2.y_2.D(measurePolicy, setPolicy, composer)
                    val setLocals = z3.j_2.e
                    o2.y_2.D(locals, setLocals, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != hashCode) {
                        ga.c_2.s(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = z3.j_2.d
                    o2.y_2.D(materialized, setModifier, composer)
                    // The sender name is drawn only when the message is selected, has no avatar
                    // and showSender is true, and a sticker adds 6f through a_2.l.
                    if (isSelected && !showAvatar && showSender) {
                        composer.c0(-2109692860)
                        MessageBubbleUi.renderSenderName(
                            m,
                            androidx.compose.foundation.layout.a_2.l(modifier, if (sticker) 6f else 0f, 0.0f, 2),
                            composer,
                            0,
                            0
                        )
                    } else {
                        composer.c0(-990390387)
                    }
                    composer.q(false)
                    // A null reenviado is treated like false, so no forwarded row is drawn.
                    if (m.reenviado == true) {
                        composer.c0(-2109688440)
                        val alignment = a3.d_2.Z
                        val rowPolicy = s1.c1_2.a(s1.i_2.a, alignment, composer, 48)
                        val rowHash = java.lang.Long.hashCode(composer.T)
                        val rowLocals = composer.l()
                        val rowModifier = a3.a_2.c(modifier, composer)
                        composer.g0()
                        if (composer.S) {
                            // The row reuses the factory and setters already read for the column.
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(rowPolicy, setPolicy, composer)
                        o2.y_2.D(rowLocals, setLocals, composer)
                        if (composer.S || composer.Q() != rowHash) {
                            ga.c_2.s(rowHash, composer, rowHash, setHash)
                        }
                        o2.y_2.D(rowModifier, setModifier, composer)
                        val forwardIcon = kb.y7_2.b()
                        val tint = PaletteHolder.palette().mutedText
                        k2.m4_2.b(forwardIcon, null, androidx.compose.foundation.layout.c_2.m(modifier, 13f), tint, composer, 432, 0)
                        ba_2.b(
                            " Reenviado", null, PaletteHolder.palette().mutedText, 0L, n4.i_2(1), null, null, 0L, null, 0L, 0,
                            false, 0, 0, (composer.j(ia_2.a) as ha_2).o, composer, 6, 0, 65514
                        )
                        composer.q(true)
                    } else {
                        composer.c0(-990390387)
                    }
                    composer.q(false)
                    // A status reply is drawn only for a non-null metadata entry under
                    // respuesta_estado, and each branch closes with its own q(false).
                    val status = MessageBubbleUi.getMetadataObject(m, "respuesta_estado")
                    if (status == null) {
                        composer.c0(-975419124)
                        composer.q(false)
                    } else {
                        composer.c0(-975419123)
                        MessageBubbleUi.showStatusReply(status, showAvatar, composer, 0)
                        composer.q(false)
                    }
                    val quoted = quotedMessage
                    // The preview is skipped only when both are missing, so a reply whose quoted
                    // message is null still gets a preview built from respuestaAUuid.
                    if (quoted == null && m.respuestaAUuid == null) {
                        composer.c0(-990390387)
                    } else {
                        composer.c0(-2109671745)
                        MessageBubbleUi.renderReplyPreview(quoted, m.respuestaAUuid, actions, composer, 0)
                    }
                    composer.q(false)
                    // The body and footer are always drawn, and the footer also receives the
                    // sticker flag computed above.
                    MessageBubbleUi.renderMessageBody(m, showAvatar, actions, composer, 0)
                    MessageBubbleUi.renderMessageFooter(m, showAvatar, sticker, actions, composer, 0)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }

            else -> {
                val flags = o2.y_2.G(1)
                MessageBubbleUi.messageBubble(mensaje, quotedMessage, isSelected, showAvatar, showSender, actions, composer, flags)
            }
        }
    }
}

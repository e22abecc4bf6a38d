/*
 * Renders one of three bodies chosen by branch, using the three captured values plus the
 * invocation arguments. Branch 0 shows one page of picked gallery items as a full-width image,
 * with a note row added for videos. Branch 1 shows one page of chat messages as either a video
 * body or a media body. Any other branch hands a ticket event body to the captured state holder.
 * Only p2 and p3 are read: p2 is the page, index or event, and p3 is the composer passed to every
 * nested call.
 */
package app.chat.ui

import android.content.Context
import android.net.Uri
import a3.q_2 as FillElement
import com.galbelia.app.datos.Mensaje
import app.chat.AppState
import app.tickets.ui.TicketContentLambda
import app.ui3.TicketEvent
import app.chat.ui.GalleryMedia as PendingMedia
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2

/**
 * Content lambda for the chat pagers and the animated ticket content.
 * Branch selects which of the three bodies runs.
 */
class ChatMessageLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val branch: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Every branch ends with Unit. Branch 1 returns early, and the others fall through to the
     * final return. Captured values are cast to the types each branch needs, so a captured value
     * that does not match its branch throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (branch) {
            0 -> {
                // imagenes and claves are indexed with the same page. Both lists must hold at
                // least page+1 entries and stay aligned, so that the item and its aspect key
                // describe the same picture.
                val imagenes = first as List<*>
                val claves = second as List<*>
                val context = third as Context
                val page = p2 as Int
                val composer = p3 as o2.r_2
                val item = imagenes[page] as PendingMedia
                val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.b
                val boxPolicy = s1.n_2.e(a3.d_2.T, false)
                val keyHash = o2.y_2.r(composer)
                val locals = composer.l()
                val boxModifier = a3.a_2.c(fillMaxSize, composer)
                val constructor = z3.j_2.b
                // Starts the outer box. When S is set the node is built with constructor,
                // otherwise p0() runs. The q(true) at the end of this branch matches it, and the
                // same steps are repeated for the note row below.
                composer.g0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = z3.j_2.f
                o2.y_2.D(boxPolicy, setMeasurePolicy, composer)
                val setLocals = z3.j_2.e
                o2.y_2.D(locals, setLocals, composer)
                val setKeyHash = z3.j_2.g
                // The key hash is passed to ga.c_2.s only when S is set or Q() returns a different
                // value.
                if (composer.S || composer.Q() != keyHash) {
                    ga.c_2.s(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = z3.j_2.d
                o2.y_2.D(boxModifier, setModifier, composer)
                // Aspect ratio chosen for this page, or null to keep the original size
                val aspect = (ChatMediaComposables.aspectRatios[(claves[page] as Number).toInt()] as Pair<*, *>).second as Float?
                val modifierCompanion = a3.n_2.P
                // The image always fills the width. The aspect modifier is appended only when a
                // ratio exists. For example, aspect 1.5f adds a 1.5 ratio, while null appends the
                // bare companion, which adds nothing.
                val imageModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    .f(if (aspect != null) androidx.compose.foundation.layout.a_2.d(modifierCompanion, aspect) else modifierCompanion)
                val request = w9.h_2(context)
                val uri: Uri = item.uri
                val isVideo = item.isVideo
                // uri must be set on request.c, and the 500L call made for videos, before a()
                // produces the value passed to the image loader.
                request.c = uri
                if (isVideo) {
                    kb.r7.c(request, 500L)
                }
                val imageRequest = request.a()
                val imageLoader = AppState.imageLoader()
                // Content scale follows the same null check as the modifier: x3.i_2.a with a ratio
                // and x3.i_2.b without one.
                val contentScale = if (aspect != null) x3.i_2.a else x3.i_2.b
                // The item's rotation, converted to Float, is passed to kb.d7_2.e together with
                // the sized image modifier.
                m9.o.b(imageRequest, null, imageLoader, kb.d7_2.e(imageModifier, item.rotation.toFloat()), contentScale, composer, 48, 0, 8048)
                // Both arms open a group with c0, and the q(false) after them closes it, so the
                // calls stay balanced whether or not the note appears.
                if (isVideo) {
                    composer.c0(1709949084)
                    val noteAlign = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.b_2.a(modifierCompanion, a3.d_2.W), 0.0f, 0.0f, 0.0f, 160f, 7)
                    val corner = 12f
                    // The 12f corner is used twice: once for the z1.e_2.a shape and once as the
                    // first value after the background, with 6f as the second.
                    val noteModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(kb.c7_2.b(noteAlign, z1.e_2.a(corner)),
                            h3.q_2.c(h3.q_2.b, 0.6f, 0.0f, 0.0f, 0.0f, 14), h3.h0_2.a), corner, 6f)
                    val centerVertically = a3.d_2.Z
                    val rowPolicy = s1.c1_2.a(s1.i_2.a, centerVertically, composer, 48)
                    val rowKeyHash = o2.y_2.r(composer)
                    val rowLocals = composer.l()
                    val rowModifier = a3.a_2.c(noteModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(rowPolicy, setMeasurePolicy, composer)
                    o2.y_2.D(rowLocals, setLocals, composer)
                    if (composer.S || composer.Q() != rowKeyHash) {
                        ga.c_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    o2.y_2.D(rowModifier, setModifier, composer)
                    val icon = kb.j7_2.c()
                    val white = h3.q_2.d
                    k2.m4_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(modifierCompanion, 18f), white, composer, 3504, 0)
                    // The two leading spaces separate the text from the 18f icon drawn before it.
                    ba_2.b("  Se enviara comprimido (720p) para ahorrar datos", null, white, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, (composer.j(ia_2.a) as ha_2).n, composer, 390, 0, 65530)
                    composer.q(true)
                } else {
                    composer.c0(1462778199)
                }
                // q(false) ends the video-or-not group, and q(true) then ends the outer box
                // started before the image.
                composer.q(false)
                composer.q(true)
            }
            1 -> {
                val mensajes = first as List<*>
                val pagerState = second as w1.w_2
                val selectedIndex = third as o2.b1_2<Boolean>
                val index = p2 as Int
                val composer = p3 as o2.r_2
                val mensaje = mensajes[index] as Mensaje
                // Only tipo equal to "video" takes the video body. Any other value, including
                // null, falls to the media body.
                if (mensaje.tipo == "video") {
                    composer.c0(-465538526)
                    // The flag is true only for the page whose index equals pagerState.j(), so for
                    // any value of j() at most one page receives true.
                    ChatMediaComposables.videoMessage(mensaje, pagerState.j() == index, composer, 0)
                    composer.q(false)
                } else {
                    composer.c0(-465536298)
                    // The action is built once. A new StateActionLambda is stored with m0 only
                    // when Q() returns the o2.l_2.a marker. With no further check, later runs
                    // reuse the first instance and the selectedIndex it captured.
                    var onOpen = composer.Q()
                    if (onOpen === o2.l_2.a) {
                        onOpen = StateActionLambda(selectedIndex, 29)
                        composer.m0(onOpen)
                    }
                    ChatMediaComposables.mediaMessage(mensaje, onOpen as () -> Unit, composer, 48)
                    composer.q(false)
                }
                return Unit
            }
            else -> {
                val stateHolder = first as x2.c_2
                val navController = second as w6.v_2
                val onNotifyReceiver = third as () -> Unit
                val eventos = p2 as TicketEvent
                val composer = p3 as o2.r_2
                // The event's toString() is the first argument to stateHolder.a, so events with
                // equal strings supply the same value there. The ticket content is wrapped by
                // w2.i_2.d with a fixed integer.
                stateHolder.a(eventos.toString(),
                    w2.i_2.d(-1028302495, TicketContentLambda(navController, eventos, onNotifyReceiver), composer), composer, 48)
            }
        }
        return Unit
    }
}

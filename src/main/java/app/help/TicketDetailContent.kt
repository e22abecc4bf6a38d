/*
 * Renders one support ticket into an enclosing column: subject, status and category chips, dates,
 * the message thread from detalleState, a reply area with an optional attachment, and the
 * satisfaction rating. Fixed facts come from ticket. The thread, reply text, picked file, send
 * flag, errors and rating live in holders passed in, and the callbacks built here receive those
 * holders. File downloads run in scope and report failure through archivoState, whose text appears
 * right under the thread. Sending and rating are handed to PolicyActionLambda and ChatEventLambda,
 * which get the same holders. The editable flag chooses between the reopen wording and a plain
 * reply, and decides whether rating is offered.
 */
package app.help

import android.content.Context
import android.net.Uri
import app.actions2.PolicyActionLambda
import app.actions3.InputStateUpdater as ScheduleLambda
import app.ui.screens.ChatEventLambda
import app.ui.screens.ScanLaunchAction
import app.ui.screens.ScreenLambda
import app.core.FileUtils
import app.support2.errorMessage
import kotlinx.coroutines.launch
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import com.galbelia.app.datos.Ticket
import com.galbelia.app.datos.TicketDetalle
import app.sticker.ba_2
import app.sticker.c7_2
import app.sticker.ha_2
import app.sticker.ia_2
import o2.b1_2
import o2.g1_2
import o2.r_2
import o2.y_2
import s1.c1_2
import ug.w_2

/**
 * ticket supplies the header and any rating already given, while detalleState supplies the
 * messages, so the thread can change while ticket stays the same. ticketId goes to both the send
 * and the rate callbacks, and puedeEnviar gates both the send button and the stars.
 */
class TicketDetailContent(
    private val ticket: Ticket,
    private val editable: Boolean,
    private val scope: w_2,
    private val context: Context,
    private val ticketId: String,
    private val detalleState: b1_2<TicketDetalle?>,
    private val archivoState: b1_2<String?>,
    private val respuestaState: b1_2<String>,
    private val filePicker: h.i_2,
    private val adjuntoUri: b1_2<Uri?>,
    private val puedeEnviar: b1_2<Boolean>,
    private val satisfaccionState: g1_2,
    private val comentarioState: b1_2<String>
) : Function3<s1.s_2, r_2, Int, Unit> {

    override fun invoke(columnScope: s1.s_2, composer: r_2, flags: Int) {
        // composer.T gets bit 0 of flags and a test of bits 0 and 4. flags 16 makes the second
        // argument false, while 0, 1 or 17 make it true. On false, the whole body is replaced by
        // composer.W.
        if (composer.T(flags and 1, (flags and 0x11) != 16)) {
            // A null subject is shown as empty text rather than skipped, so the title line is
            // still emitted.
            val asunto = ticket.asunto ?: ""
            ba_2.b(asunto, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(ia_2.a) as ha_2).h, composer, 0, 0, 65534)

            // Header row with the status and category chips
            val row = c1_2.a(s1.i_2.g(8f), a3.d_2.Y, composer, 6)
            val hashCode = composer.T.hashCode()
            val localMap = composer.l()
            val modifierC = a3.a_2.c(a3.n_2.P, composer)
            val constructor = z3.j_2.b
            composer.g0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            y_2.D(row, z3.j_2.f, composer)
            y_2.D(localMap, z3.j_2.e, composer)
            val setHash = z3.j_2.g
            if (composer.S || composer.Q() != hashCode) {
                ga.c_2.s(hashCode, composer, hashCode, setHash)
            }
            y_2.D(modifierC, z3.j_2.d, composer)
            ItemComposables.chip(statusLabel(ticket.estado), 0L, composer, 0, 2)
            val categoria = ticket.categoria
            // A null categoria still produces a chip, with empty text, in the palette's muted
            // colour, next to the status chip made from statusLabel(ticket.estado).
            ItemComposables.chip(categoria ?: "", PaletteHolder.colors().muted, composer, 0, 0)
            composer.q(true)

            ItemComposables.infoRow("Radicado", ticket.radicado, false, composer, 6, 4)
            ItemComposables.infoRow("Creado", ItemComposables.formatDate(ticket.creadoEn), false, composer, 6, 4)
            // The due-date row appears only when solucionVenceEn is set and the ticket is not
            // editable; for example, an editable ticket hides it even when it has a date. Each
            // branch passes its own constant to composer.c0, and both share the composer.q(false)
            // below.
            if (ticket.solucionVenceEn == null || editable) {
                composer.c0(89848428)
            } else {
                composer.c0(1804542966)
                ItemComposables.infoRow("Respuesta a mas tardar", ItemComposables.formatDate(ticket.solucionVenceEn), false, composer, 6, 4)
            }
            composer.q(false)

            ItemComposables.sectionTitle("Mensajes", composer, 6)
            composer.c0(1804548416)
            val value = detalleState.value
            // A null detalle yields an empty list, so the loop body never runs and no bubbles are
            // drawn.
            val list = value?.mensajes ?: emptyList()
            for (ticketMensaje in list) {
                // Only the exact string usuario counts as the user. Any other author type,
                // including null, is drawn as an agent bubble with a name line.
                val fromUser = ticketMensaje.autorTipo == "usuario"

                // Full-width box aligning the bubble to one side
                val modifierC2 = androidx.compose.foundation.layout.c_2.c(a3.n_2.P, 1.0f)
                // fromUser picks one of two alignments for the box content, so user and agent
                // bubbles sit on different sides.
                val boxMeasurePolicy = s1.n_2.e(if (fromUser) a3.d_2.U else a3.d_2.S, false)
                val hashCode2 = composer.T.hashCode()
                val localMap2 = composer.l()
                val modifierC3 = a3.a_2.c(modifierC2, composer)
                val constructor2 = z3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor2)
                } else {
                    composer.p0()
                }
                val setMeasurePolicy = z3.j_2.f
                y_2.D(boxMeasurePolicy, setMeasurePolicy, composer)
                val setLocalMap = z3.j_2.e
                y_2.D(localMap2, setLocalMap, composer)
                val setHash2 = z3.j_2.g
                if (composer.S || composer.Q() != hashCode2) {
                    ga.c_2.s(hashCode2, composer, hashCode2, setHash2)
                }
                val setModifier = z3.j_2.d
                y_2.D(modifierC3, setModifier, composer)

                // Message bubble column
                val modifierWidth = androidx.compose.foundation.layout.c_2.s(a3.n_2.P, 0.0f, 300f, 1)
                // The bubble colour comes from the same fromUser flag as the alignment, so side
                // and colour always agree.
                val bubbleColor = if (fromUser) PaletteHolder.colors().userBubble else PaletteHolder.colors().agentBubble
                val modifierBackground = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.a_2.b(modifierWidth, bubbleColor, z1.e_2.a(12f)), 10f)
                val measurePolicyC = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                val hashCode3 = composer.T.hashCode()
                val localMap3 = composer.l()
                val modifierC4 = a3.a_2.c(modifierBackground, composer)
                // The inner column reuses constructor2 and the setters captured for the outer box
                // instead of reading them again.
                composer.g0()
                if (composer.S) {
                    composer.k(constructor2)
                } else {
                    composer.p0()
                }
                y_2.D(measurePolicyC, setMeasurePolicy, composer)
                y_2.D(localMap3, setLocalMap, composer)
                if (composer.S || composer.Q() != hashCode3) {
                    ga.c_2.s(hashCode3, composer, hashCode3, setHash2)
                }
                y_2.D(modifierC4, setModifier, composer)
                if (fromUser) {
                    composer.c0(-1718760652)
                } else {
                    composer.c0(-2133106821)
                    // Agent messages without a name fall back to the fixed label Soporte Ejemplo.
                    val agente = ticketMensaje.agente ?: "Soporte Ejemplo"
                    ba_2.b(agente, null, PaletteHolder.colors().primary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(ia_2.a) as ha_2).o, composer, 0, 0, 65530)
                }
                composer.q(false)
                val texto = ticketMensaje.mensaje
                ba_2.b(texto ?: "", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                val archivoUuid = ticketMensaje.archivoUuid
                if (archivoUuid == null) {
                    composer.c0(-1701601564)
                } else {
                    composer.c0(-1701601563)
                    // The download callback is rebuilt when any of the checks on scope, context or
                    // archivoUuid is true, or when composer.Q() returns o2.l_2.a. Kotlin's or
                    // evaluates all three checks, unlike ||.
                    val changed = composer.h(scope) or composer.h(context) or composer.f(archivoUuid)
                    var onDownload = composer.Q()
                    if (changed || onDownload == o2.l_2.a) {
                        // ChatActionDispatcher's case 14 launching ChatActionCoroutine's kind 19, moved
                        // here: both files stay out (kotlinx.coroutines' private
                        // StateFlowImpl.updateState and internal NO_VALUE, Compose's internal
                        // withInfiniteAnimationFrameNanos). FileHelper.openFile is FileUtils.open.
                        onDownload = {
                            scope.launch {
                                // runCatching catches failures from FileUtils.open and turns them
                                // into text in archivoState, which the errorText after the thread
                                // shows. A successful open leaves archivoState as it was, so an
                                // earlier message stays.
                                val path = archivoUuid
                                runCatching { FileUtils.open(context, path, null) }
                                    .exceptionOrNull()
                                    ?.let { archivoState.value = errorMessage(it) }
                            }
                            Unit
                        }
                        composer.m0(onDownload)
                    }
                    // The cast to () -> Unit holds because the lambda ends with Unit rather than
                    // returning the Job from launch.
                    c7_2.j(onDownload as () -> Unit, null, false, null, null, null, TicketLambdas.attachmentLabel, composer, 805306368, 510)
                }
                composer.q(false)
                ba_2.b(ItemComposables.formatDate(ticketMensaje.creadoEn), null, PaletteHolder.colors().muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.j(ia_2.a) as ha_2).o, composer, 0, 0, 65530)
                // These two composer.q(true) calls close the bubble column and then the full-width
                // box, the reverse of the order of their composer.g0 calls.
                composer.q(true)
                composer.q(true)
            }
            // This closes the composer.c0(1804548416) call made before the loop, so the number of
            // messages does not change the pairing.
            composer.q(false)
            ItemComposables.errorText(archivoState.value, composer, 0)

            // The reply area is hidden only for an editable ticket that is not resuelto. An
            // editable ticket with estado abierto shows nothing here, an editable resuelto ticket
            // shows the reopen prompt, and any non-editable ticket shows the plain Responder
            // field.
            if (editable && ticket.estado != "resuelto") {
                composer.c0(89848428)
                composer.q(false)
            } else {
                composer.c0(107637840)
                val respuesta = respuestaState.value
                var onRespuestaChange = composer.Q()
                // The reply setter has no change check, so it is built only when composer.Q()
                // returns o2.l_2.a.
                if (onRespuestaChange == o2.l_2.a) {
                    onRespuestaChange = ScheduleLambda(respuestaState, 10)
                    composer.m0(onRespuestaChange)
                }
                ItemComposables.textField(respuesta, onRespuestaChange as (String) -> Unit, if (editable) "Si no quedo resuelto, escriba aqui" else "Responder", null, 0, false, 2, null, false, composer, 1572912, 440)

                // Attachment row
                val row2 = c1_2.a(s1.i_2.a, a3.d_2.Z, composer, 48)
                val hashCode4 = composer.T.hashCode()
                val localMap4 = composer.l()
                val modifierC5 = a3.a_2.c(a3.n_2.P, composer)
                val constructor3 = z3.j_2.b
                composer.g0()
                if (composer.S) {
                    composer.k(constructor3)
                } else {
                    composer.p0()
                }
                y_2.D(row2, z3.j_2.f, composer)
                y_2.D(localMap4, z3.j_2.e, composer)
                val setHash3 = z3.j_2.g
                if (composer.S || composer.Q() != hashCode4) {
                    ga.c_2.s(hashCode4, composer, hashCode4, setHash3)
                }
                y_2.D(modifierC5, z3.j_2.d, composer)
                val pickerChanged = composer.h(filePicker)
                var onPick = composer.Q()
                // The pick callback is rebuilt only when the check on filePicker is true or no
                // callback comes back from composer.Q().
                if (pickerChanged || onPick == o2.l_2.a) {
                    onPick = ScanLaunchAction(filePicker, 7)
                    composer.m0(onPick)
                }
                c7_2.j(onPick as () -> Unit, null, false, null, null, null, w2.i_2.d(-1369354199, ScreenLambda(adjuntoUri, 23), composer), composer, 805306368, 510)
                val uriValue = adjuntoUri.value
                if (uriValue == null) {
                    composer.c0(737071072)
                    composer.q(false)
                } else {
                    composer.c0(737071073)
                    // Shown name: the provider's display name, else the last path segment
                    val cursorQuery = context.contentResolver.query(uriValue, arrayOf("_display_name"), null, null, null)
                    val string = cursorQuery?.use { if (it.moveToFirst()) it.getString(0) else null }
                        ?: uriValue.lastPathSegment
                        ?: "archivo"
                    if (!(1.0f > 0.0)) {
                        a7.e_2.d("invalid weight 1.0; must be greater than zero")
                        return
                    }
                    // A weight of 1.0 with fill true lets the name take the row space left beside
                    // the remove button.
                    ba_2.b(string, s1.f1_2.a.real.run { androidx.compose.ui.Modifier.weight(1.0f, true) }, PaletteHolder.colors().muted, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, (composer.j(ia_2.a) as ha_2).l, composer, 0, 3072, 57336)
                    var onRemove = composer.Q()
                    if (onRemove == o2.l_2.a) {
                        // AttachmentRemover is built over adjuntoUri with no change check. On any
                        // pass where adjuntoUri is null, the other branch runs, and the name and
                        // button are not drawn.
                        onRemove = AttachmentRemover(adjuntoUri, 7)
                        composer.m0(onRemove)
                    }
                    c7_2.f(onRemove as () -> Unit, null, false, null, TicketLambdas.removeIcon, composer, 196614, 30)
                    composer.q(false)
                }
                composer.q(true)

                val zBooleanValue = puedeEnviar.value
                // The button gets puedeEnviar and hasText as separate arguments. A reply made only
                // of spaces gives hasText false.
                val hasText = !respuestaState.value.isBlank()
                val changed = composer.h(scope) or composer.h(context) or composer.f(ticketId)
                var onSend = composer.Q()
                // The send callback is rebuilt when the checks on scope, context or ticketId
                // report true. The holders are passed as b1_2<Any?> casts, so PolicyActionLambda
                // gets these same objects.
                if (changed || onSend == o2.l_2.a) {
                    onSend = PolicyActionLambda(respuestaState as b1_2<Any?>, adjuntoUri as b1_2<Any?>, context, ticketId, scope, puedeEnviar as b1_2<Any?>, archivoState as b1_2<Any?>, detalleState as b1_2<Any?>)
                    composer.m0(onSend)
                }
                ItemComposables.primaryButton("Enviar", zBooleanValue, hasText, null, onSend as () -> Unit, composer, 6, 8)
                composer.q(false)
            }

            // Stars appear only for an editable ticket that has not been rated. A rated ticket
            // shows the thank-you line with its score, so 4 gives con 4 de 5, and a non-editable
            // unrated ticket shows neither.
            if (editable && ticket.satisfaccion == null) {
                composer.c0(109150702)
                val zBooleanValue2 = puedeEnviar.value
                // Unlike the send callback, context is not checked here, since ChatEventLambda
                // does not receive it.
                val changed = composer.h(scope) or composer.f(ticketId)
                var onRate = composer.Q()
                if (changed || onRate == o2.l_2.a) {
                    onRate = ChatEventLambda(satisfaccionState, comentarioState, ticketId, scope, puedeEnviar, archivoState, detalleState)
                    composer.m0(onRate)
                }
                // puedeEnviar also enables the stars, so rating and sending depend on one flag,
                // which both callbacks receive.
                ratingStars(zBooleanValue2, onRate as (Int) -> Unit, composer, 0)
                composer.q(false)
            } else {
                if (ticket.satisfaccion != null) {
                    composer.c0(109463306)
                    ItemComposables.infoText("Usted califico la atencion con " + ticket.satisfaccion + " de 5. ¡Gracias! Nos ayuda a mejorar.", 0L, composer, 0, 2)
                } else {
                    composer.c0(89848428)
                }
                composer.q(false)
            }
        } else {
            composer.W()
        }
    }
}

package app.chat.ui

import android.content.Context
import android.view.View
import app.common.AppPalette
import app.ui3.Background
import app.common.formatDate
import app.common.showButton
import app.members.ChatActionWithArg3
import app.widgets.ComposableLambda2
import app.widgets.InviteRestart
import app.widgets.StateContent
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.Mensaje
import java.time.Instant

@JvmField
val ComposableSlotE: w2.c_2 = ComposeInit.d(-1578151830, VoiceGhost, false)

@JvmField
val ComposableSlotZ: w2.c_2 = ComposeInit.d(316656098, VoiceGhost, false)

@JvmField
val ComposableSlotB: w2.c_2 = ComposeInit.d(-361770136, VoiceGhost, false)

@JvmField
val ComposableSlotA: w2.c_2 = ComposeInit.d(-617807090, VoiceGhost, false)

fun messageInfoDialog(
    mensaje: Mensaje,
    sender: ChatSender,
    content: jg.a_2,
    paramComposer: o2.r_2,
    i: Int
) {
    paramComposer.e0(1383276929)
    var l = i
    // Each input owns two bits of i. If the caller left them 0, the composer is asked directly: 4
    // means changed, 2 means unchanged.
    if ((i and 0x6) == 0) l = i or (if (paramComposer.h(mensaje)) 4 else 2)
    if ((i and 0x30) == 0) l = l or (if (paramComposer.h(sender)) 32 else 16)
    if ((i and 0x180) == 0) l = l or (if (paramComposer.h(content)) 256 else 128)
    // Bits 2, 16 and 128 (sum 146) mean all three inputs are unchanged. The body is skipped only
    // in that case, and otherwise it recomposes.
    if (paramComposer.T(l and 0x1, (l and 0x93) != 146)) {
        val empty = o2.l_2.a
        // Each Q() reads the next remembered slot in call order. Reordering or inserting reads
        // would swap which state each delegate gets.
        var remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(null)
            paramComposer.m0(remembered)
        }
        val scopeDelegate = remembered as o2.b1_2
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(null)
            paramComposer.m0(remembered)
        }
        val loadingDelegate = remembered as o2.b1_2
        val uuid = mensaje.uuid
        // The effect is rebuilt whenever sender or mensaje changes, so it never captures a stale
        // pair.
        val changedInputs = paramComposer.h(sender) or paramComposer.h(mensaje)
        var effect = paramComposer.Q()
        if (changedInputs || effect === empty) {
            effect = a2.i0(sender, mensaje, scopeDelegate, loadingDelegate, null, 18, false)
            paramComposer.m0(effect)
        }
        // The effect is keyed on the message uuid, so it restarts only when a different message is
        // shown.
        o2.y_2.h(uuid, effect as jg.p_2, paramComposer)
        showButton(
            content,
            "Informacion del mensaje",
            "Enviado " + formatDate(mensaje.creadoEn),
            false,
            w2.i_2.d(-1978353666, StateContent(loadingDelegate, scopeDelegate, 2), paramComposer),
            paramComposer,
            l shr 6 and 0xe or 0x6030,
            8
        )
    } else {
        // Nothing changed, so the previous output is kept as is.
        paramComposer.W()
    }
    val iScopeUpdate = paramComposer.u()
    if (iScopeUpdate != null) {
        // The restart lambda receives the original i, not l, so change bits are worked out afresh
        // on the next recomposition.
        iScopeUpdate.d = ChatActionWithArg(mensaje, sender, content, i, 1)
    }
}

fun inviteLinkDialog(
    token: String,
    groupName: String,
    content: jg.a_2,
    paramComposer: o2.r_2,
    i: Int
) {
    paramComposer.e0(-1373944474)
    var l = i
    if ((i and 0x6) == 0) l = i or (if (paramComposer.f(token)) 4 else 2)
    if ((i and 0x30) == 0) l = l or (if (paramComposer.f(groupName)) 32 else 16)
    if ((i and 0x180) == 0) l = l or (if (paramComposer.h(content)) 256 else 128)
    if (paramComposer.T(l and 0x1, (l and 0x93) != 146)) {
        val empty = o2.l_2.a
        var remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(null)
            paramComposer.m0(remembered)
        }
        val linkDelegate = remembered as o2.b1_2
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(true)
            paramComposer.m0(remembered)
        }
        val loadingDelegate = remembered as o2.b1_2
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(null)
            paramComposer.m0(remembered)
        }
        val resultDelegate = remembered as o2.b1_2
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(168)
            paramComposer.m0(remembered)
        }
        val sizeDelegate = remembered as o2.b1_2
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.n(paramComposer)
            paramComposer.m0(remembered)
        }
        val coroutineScope = remembered as ug.w_2
        val context = paramComposer.j(a4.w0_2.b) as Context
        // The token's bits equal 4 only when the token was reported changed. Together with a new
        // scope, this forces a fresh task.
        val changedInputs = paramComposer.h(coroutineScope) or ((l and 0xe) == 4)
        var effect = paramComposer.Q()
        if (changedInputs || effect === empty) {
            effect = SuspendTask(token, linkDelegate, coroutineScope, loadingDelegate, resultDelegate, null)
            paramComposer.m0(effect)
        }
        // The task is keyed on the token, so a new token cancels the old run and starts another.
        o2.y_2.h(token, effect as jg.p_2, paramComposer)
        showButton(
            content,
            "Invitar al grupo",
            "Quien tenga el enlace podra unirse a \"" + groupName + "\"",
            false,
            w2.i_2.d(
                591714211,
                DialogContent(
                    context,
                    groupName,
                    coroutineScope,
                    token,
                    resultDelegate,
                    linkDelegate,
                    sizeDelegate,
                    loadingDelegate,
                    5
                ),
                paramComposer
            ),
            paramComposer,
            l shr 6 and 0xe or 0x6030,
            8
        )
    } else {
        paramComposer.W()
    }
    val iScopeUpdate = paramComposer.u()
    if (iScopeUpdate != null) {
        // Like the other dialogs, the restart keeps the caller's original i.
        iScopeUpdate.d = InviteRestart(token, groupName, content, i)
    }
}

fun showLoadingAndRun(
    scope: ug.w_2,
    loading: o2.b1_2,
    onComplete: o2.b1_2,
    action: jg.l_2
) {
    // Loading is switched on before the launch, so the UI shows it before the task's first
    // suspension.
    loading.setValue(true)
    ug.y_2.v(scope, null, LoadingTask(action, onComplete, loading, null, 0), 3)
}

fun messageOptions(
    mensaje: Mensaje,
    sender: ChatSender,
    content: jg.a_2,
    onAction1: jg.l_2,
    onAction2: jg.l_2,
    onAction3: jg.l_2,
    onAction4: jg.l_2,
    paramComposer: o2.r_2,
    i: Int
) {
    paramComposer.e0(-1678859618)
    var l = i
    if ((i and 0x6) == 0) l = i or (if (paramComposer.h(mensaje)) 4 else 2)
    if ((i and 0x30) == 0) l = l or (if (paramComposer.h(sender)) 32 else 16)
    if ((i and 0x180) == 0) l = l or (if (paramComposer.h(content)) 256 else 128)
    if ((i and 0xc00) == 0) l = l or (if (paramComposer.h(onAction1)) 2048 else 1024)
    if ((i and 0x6000) == 0) l = l or (if (paramComposer.h(onAction2)) 16384 else 8192)
    if ((i and 0x30000) == 0) l = l or (if (paramComposer.h(onAction3)) 131072 else 65536)
    if ((i and 0x180000) == 0) l = l or (if (paramComposer.h(onAction4)) 1048576 else 524288)
    // 599186 is 2+16+128+1024+8192+65536+524288, meaning all seven inputs are unchanged. Only then
    // is the sheet skipped.
    if (paramComposer.T(l and 0x1, (l and 0x92493) != 599186)) {
        val localHandler = paramComposer.j(a4.v1_2.e) as a4.r1_2
        val localView = paramComposer.j(a4.w0_2.f) as View
        // A null esMio counts as not the user's own message.
        val isMe = mensaje.esMio == true
        var remembered = paramComposer.Q()
        if (remembered === o2.l_2.a) {
            remembered = o2.y_2.y(false)
            paramComposer.m0(remembered)
        }
        val showEditDialogDelegate = remembered as o2.b1_2
        showButton(
            content,
            null,
            null,
            false,
            w2.i_2.d(
                1173323419,
                SheetContent(
                    isMe,
                    mensaje,
                    sender,
                    content,
                    onAction1,
                    localHandler,
                    onAction4,
                    onAction3,
                    onAction2,
                    showEditDialogDelegate,
                    localView
                ),
                paramComposer
            ),
            paramComposer,
            l shr 6 and 0xe or 0x6000,
            14
        )
    } else {
        paramComposer.W()
    }
    val iScopeUpdate8 = paramComposer.u()
    if (iScopeUpdate8 != null) {
        iScopeUpdate8.d = ChatSheetRestart(mensaje, sender, content, onAction1, onAction2, onAction3, onAction4, i)
    }
}

fun coloredBadge(
    text: String,
    color: Background,
    enabled: Boolean,
    content: jg.a_2,
    paramComposer: o2.r_2,
    i: Int
) {
    paramComposer.e0(-987638184)
    // Only text honours caller-supplied bits. Color, enabled and content are always queried.
    val l = (if ((i and 0x6) == 0) i or (if (paramComposer.f(text)) 4 else 2) else i) or
            (if (paramComposer.f(color)) 32 else 16) or
            (if (paramComposer.g(enabled)) 256 else 128) or
            (if (paramComposer.h(content)) 2048 else 1024)
    // 1170 is 2+16+128+1024, meaning text, color, enabled and content are all unchanged.
    if (paramComposer.T(l and 0x1, (l and 0x493) != 1170)) {
        // Clickable column: gradient tile (with a check mark when enabled) above the label.
        val columnAlignment = a3.d_2.c0
        val modifier = a3.n_2.P
        val clickableModifier = androidx.compose.foundation.a_2.f(modifier, false, null, null, content, 7)
        val columnPolicy = s1.q_2.a(s1.i_2.c, columnAlignment, paramComposer, 48)
        // The hash is captured before the node opens, then compared below to decide whether it
        // must be written again.
        val columnHash = paramComposer.T.hashCode()
        val columnLocals = paramComposer.l()
        val columnModifier = a3.a_2.c(clickableModifier, paramComposer)
        val nodeFactory = z3.j_2.b
        // S is true while inserting. A new node is created then, and otherwise the existing one is
        // reused.
        paramComposer.g0()
        if (paramComposer.S) {
            paramComposer.k(nodeFactory)
        } else {
            paramComposer.p0()
        }
        val setMeasurePolicy = z3.j_2.f
        o2.y_2.D(columnPolicy, setMeasurePolicy, paramComposer)
        val setLocals = z3.j_2.e
        o2.y_2.D(columnLocals, setLocals, paramComposer)
        val setHash = z3.j_2.g
        // The hash is written on insert or when it differs from the stored one, so unchanged nodes
        // skip the write.
        if (paramComposer.S || paramComposer.Q() != columnHash) {
            ga.c_2.s(columnHash, paramComposer, columnHash, setHash)
        }
        val setModifier = z3.j_2.d
        o2.y_2.D(columnModifier, setModifier, paramComposer)
        val sizedModifier = androidx.compose.foundation.layout.c_2.n(modifier, 64f, 100f)
        val cornerRadius = 14f
        val clippedModifier = kb.c7_2.b(sizedModifier, z1.e_2.a(cornerRadius))
        val gradientColors = arrayOf(h3.q_2(color.top), h3.q_2(color.bottom))
        val gradientModifier =
            androidx.compose.foundation.a_2.a(clippedModifier, lc.e_2.m(kb.w8.i(gradientColors)))
        // The selected state gets a thicker accent border: 3 versus 1.
        val borderWidth = if (enabled) 3f else 1f
        val borderColor = if (enabled) AppPalette.palette().accent else AppPalette.palette().border
        val borderedModifier = kb.ea_2.a(gradientModifier, borderWidth, borderColor, z1.e_2.a(cornerRadius))
        val boxPolicy = s1.n_2.e(a3.d_2.T, false)
        val boxHash = paramComposer.T.hashCode()
        val boxLocals = paramComposer.l()
        val boxModifier = a3.a_2.c(borderedModifier, paramComposer)
        paramComposer.g0()
        if (paramComposer.S) {
            paramComposer.k(nodeFactory)
        } else {
            paramComposer.p0()
        }
        o2.y_2.D(boxPolicy, setMeasurePolicy, paramComposer)
        o2.y_2.D(boxLocals, setLocals, paramComposer)
        if (paramComposer.S || paramComposer.Q() != boxHash) {
            ga.c_2.s(boxHash, paramComposer, boxHash, setHash)
        }
        o2.y_2.D(boxModifier, setModifier, paramComposer)
        if (enabled) {
            // Each branch opens a group with its own key, so toggling enabled does not mix up the
            // slots of the check icon.
            paramComposer.c0(-2056799760)
            k2.m4_2.b(kb.da_2.b(), null, null, AppPalette.palette().accent, paramComposer, 48, 4)
        } else {
            paramComposer.c0(628620294)
        }
        // This closes the branch group. The following q(true) closes the box node.
        paramComposer.q(false)
        paramComposer.q(true)
        val textStyle = (paramComposer.j(k2.ia_2.a) as k2.ha_2).n
        k2.ba_2.b(
            text,
            androidx.compose.foundation.layout.a_2.n(modifier, 0f, 4f, 0f, 0f, 13),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            textStyle,
            paramComposer,
            l and 0xe or 0x30,
            0,
            65532
        )
        // This closes the column node opened above.
        paramComposer.q(true)
    } else {
        paramComposer.W()
    }
    val iScopeUpdate9 = paramComposer.u()
    if (iScopeUpdate9 != null) {
        iScopeUpdate9.d = ChatActionWithArg4(text, color, enabled, content, i, 0)
    }
}

fun chatHeader(
    title: String,
    info: ChatInfo?,
    sender: ChatSender,
    content: jg.a_2,
    onAction1: jg.a_2,
    onAction2: jg.l_2,
    onAction3: jg.l_2,
    paramComposer: o2.r_2,
    i: Int
) {
    paramComposer.e0(1529467318)
    var l = i
    if ((i and 0x6) == 0) l = i or (if (paramComposer.f(title)) 4 else 2)
    if ((i and 0x30) == 0) l = l or (if (paramComposer.f(info)) 32 else 16)
    if ((i and 0x180) == 0) l = l or (if (paramComposer.h(sender)) 256 else 128)
    if ((i and 0xc00) == 0) l = l or (if (paramComposer.h(content)) 2048 else 1024)
    if ((i and 0x6000) == 0) l = l or (if (paramComposer.h(onAction1)) 16384 else 8192)
    if ((i and 0x30000) == 0) l = l or (if (paramComposer.h(onAction2)) 131072 else 65536)
    if ((i and 0x180000) == 0) l = l or (if (paramComposer.h(onAction3)) 1048576 else 524288)
    // The default stays false when info is null, when no mute instant is stored, or when the body
    // is skipped.
    var isMuted = false
    if (paramComposer.T(l and 0x1, (l and 0x92493) != 599186)) {
        val empty = o2.l_2.a
        var remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.n(paramComposer)
            paramComposer.m0(remembered)
        }
        val coroutineScope = remembered as ug.w_2
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(false)
            paramComposer.m0(remembered)
        }
        // Remembered in fixed order after the coroutine scope. Keep this order, or the two flags
        // exchange state.
        val showDialogDelegate = remembered as o2.b1_2
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(false)
            paramComposer.m0(remembered)
        }
        val showConfirmDelegate = remembered as o2.b1_2
        if (info != null) {
            val silenciadoHasta = info.silenciadoHasta
            if (silenciadoHasta != null) {
                // Muted while the stored instant lies in the future; unparsable values count as not muted.
                isMuted = runCatching { Instant.parse(silenciadoHasta).isAfter(Instant.now()) }.getOrNull() == true
            }
        }
        showButton(
            content,
            info?.titulo,
            null,
            false,
            w2.i_2.d(
                97452569,
                SheetContent(
                    coroutineScope,
                    title,
                    sender,
                    content,
                    onAction1,
                    onAction2,
                    info,
                    onAction3,
                    isMuted,
                    showDialogDelegate,
                    showConfirmDelegate
                ),
                paramComposer
            ),
            paramComposer,
            l shr 9 and 0xe or 0x6000,
            12
        )
    } else {
        paramComposer.W()
    }
    val iScopeUpdate11 = paramComposer.u()
    if (iScopeUpdate11 != null) {
        iScopeUpdate11.d = ChatSheetRestart(title, info, sender, content, onAction1, onAction2, onAction3, i)
    }
}

fun sendMessageWithParams(
    scope: ug.w_2,
    route: ChatSender,
    text: String,
    params: Map<*, *>
) {
    ug.y_2.v(scope, null, a3.u_2(route, text, params, null, 10), 3)
}

fun addParticipants(
    selected: Set<*>,
    onDismiss: jg.a_2,
    onConfirm: jg.l_2,
    paramComposer: o2.r_2,
    i: Int
) {
    paramComposer.e0(-163484526)
    val l = i or (if (paramComposer.h(selected)) 4 else 2) or (if (paramComposer.h(onConfirm)) 256 else 128)
    if (paramComposer.T(l and 0x1, (l and 0x93) != 146)) {
        val empty = o2.l_2.a
        val contactsValue = paramComposer.Q()
        // Contacts and chosen take the first two slots. A read that finds the empty marker builds
        // a fresh list instead.
        val contacts = (if (contactsValue === empty) ga.c_2.q(paramComposer) else contactsValue) as y2.p_2
        val chosenValue = paramComposer.Q()
        val chosen = (if (chosenValue === empty) ga.c_2.q(paramComposer) else chosenValue) as y2.p_2
        var remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y(true)
            paramComposer.m0(remembered)
        }
        val loadingDelegate = remembered as o2.b1_2
        remembered = paramComposer.Q()
        if (remembered === empty) {
            remembered = o2.y_2.y("")
            paramComposer.m0(remembered)
        }
        val groupNameDelegate = remembered as o2.b1_2
        // The loader reruns only when the selected set changes.
        val selectedChanged = paramComposer.h(selected)
        var effect = paramComposer.Q()
        if (selectedChanged || effect === empty) {
            effect = a3.u_2(contacts, selected, loadingDelegate, null, 9)
            paramComposer.m0(effect)
        }
        // The key is Unit, so the key itself never changes. Restarts come only from the effect
        // object being replaced above.
        o2.y_2.h(Unit, effect as jg.p_2, paramComposer)
        showButton(
            onDismiss,
            "Agregar participantes",
            if (chosen.isEmpty()) "Elija uno o varios contactos" else o4.n_2.g(chosen.size, " seleccionados"),
            false,
            w2.i_2.d(
                -564479883,
                ComposableLambda2(contacts, chosen, onConfirm, groupNameDelegate, loadingDelegate, 6),
                paramComposer
            ),
            paramComposer,
            24630,
            8
        )
    } else {
        paramComposer.W()
    }
    val iScopeUpdate13 = paramComposer.u()
    if (iScopeUpdate13 != null) {
        iScopeUpdate13.d = ChatActionWithArg3(selected, onDismiss, onConfirm, i, 8)
    }
}

package app.chat.ui

import app.actions.AppTaskCoroutine
import app.actions.StickerEngine
import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.ledger.ui.CuadernoScreens
import app.ui.screens.ChatContentLambda
import app.ui.screens.ChatScreenLambda2
import app.ui.screens.ScreenContent
import app.ui.screens.ScreenContentLambda
import app.sticker.Icon
import app.ui3.PaletteHolder
import com.galbelia.app.datos.ChatInfo
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Miembro
import jg.Function0
import jg.Function1
import jg.Function2
import jg.Function3
import o2.ComposerImpl
import o2.MutableState
import ug.CoroutineScope
import wf.Unit

/**
 * Reading any of these before assignment throws UninitializedPropertyAccessException.
 */
lateinit var ComposableSlotB: w2.c_2
lateinit var ComposableSlotE: w2.c_2
lateinit var ComposableSlotM: w2.c_2
lateinit var lambdaS: w2.c_2
lateinit var lambdaSlot29: w2.c_2
lateinit var lambdaSlot30: w2.c_2

fun launchInScope(scope: CoroutineScope, state: MutableState<Boolean>, block: Function1<Any, Unit>) {
    // The block and state are handed to StickerEngine, and the coroutine is started in the given
    // scope.
    ug.y_2.v(scope, null, StickerEngine(block, state, null), 3)
}

fun PaymentTipSection(changed: Int, composer: ComposerImpl) {
    composer.e0(188546793)
    // With no parameters, the body is skipped only when changed is 0 and the composer allows
    // skipping.
    if (composer.T(changed and 1, changed != 0)) {
        val spacing = 8f
        val modifierCompanion = a3.n_2.P
        // Card background with rounded corners around the whole tip
        val modifier = androidx.compose.foundation.layout.a_2.j(
            androidx.compose.foundation.a_2.b(
                kb.c7_2.b(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13),
                        1.0f
                    ),
                    z1.e_2.a(12f)
                ),
                h3.q_2.c(PaletteHolder.current().surface, 0.7f, 0.0f, 0.0f, 0.0f, 14),
                h3.h0_2.a
            ),
            10f
        )
        val spacingSmall = 4f
        val columnPolicy = s1.q_2.a(s1.i_2.g(spacingSmall), a3.d_2.b0, composer, 6)
        val columnHash = java.lang.Long.hashCode(composer.T)
        val columnLocals = composer.l()
        val columnModifier = a3.a_2.c(modifier, composer)
        val constructor = z3.j_2.b
        composer.g0()
        // On the first insert a new layout node is created. Otherwise the existing node is reused
        // and only the setters below run.
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = z3.j_2.f
        o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
        val setLocals = z3.j_2.e
        o2.y_2.D(columnLocals, setLocals, composer)
        val setKeyHash = z3.j_2.g
        // The key hash is written on insert, or when the stored slot differs from the current one.
        // This avoids a write on every pass.
        if (composer.S || composer.Q() != columnHash) {
            ga.c_2.s(columnHash, composer, columnHash, setKeyHash)
        }
        val setModifier = z3.j_2.d
        o2.y_2.D(columnModifier, setModifier, composer)
        // Header row: icon and title
        val rowAlignment = a3.d_2.Z
        val rowPolicy = s1.c1_2.a(s1.i_2.a, rowAlignment, composer, 48)
        val rowHash = java.lang.Long.hashCode(composer.T)
        val rowLocals = composer.l()
        val rowModifier = a3.a_2.c(modifierCompanion, composer)
        composer.g0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        o2.y_2.D(rowPolicy, setMeasurePolicy, composer)
        o2.y_2.D(rowLocals, setLocals, composer)
        if (composer.S || composer.Q() != rowHash) {
            ga.c_2.s(rowHash, composer, rowHash, setKeyHash)
        }
        o2.y_2.D(rowModifier, setModifier, composer)
        // The lightbulb icon is built once and cached
        var lightbulb = pd.a_2.a
        if (lightbulb == null) {
            // The path coordinates are in the 24x24 viewport given here.
            val builder = n3.e_2("Filled.Lightbulb", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = n3.h0_2.a
            val fill = h3.n0_2(h3.q_2.b)
            val path = a2.k1_2.e(9.0f, 21.0f)
            path.k(0.0f, 0.5f, 0.4f, 1.0f, 1.0f, 1.0f)
            path.p(4.0f)
            path.k(0.6f, 0.0f, 1.0f, -0.5f, 1.0f, -1.0f)
            path.x(-1.0f)
            path.q(9.0f, 20.0f)
            path.x(1.0f)
            path.h()
            path.s(12.0f, 2.0f)
            path.j(8.1f, 2.0f, 5.0f, 5.1f, 5.0f, 9.0f)
            path.k(0.0f, 2.4f, 1.2f, 4.5f, 3.0f, 5.7f)
            path.q(8.0f, 17.0f)
            path.k(0.0f, 0.5f, 0.4f, 1.0f, 1.0f, 1.0f)
            path.p(6.0f)
            path.k(0.6f, 0.0f, 1.0f, -0.5f, 1.0f, -1.0f)
            path.x(-2.3f)
            path.k(1.8f, -1.3f, 3.0f, -3.4f, 3.0f, -5.7f)
            path.k(0.0f, -3.9f, -3.1f, -7.0f, -7.0f, -7.0f)
            path.h()
            n3.e_2.a(builder, path.P, 0, fill)
            lightbulb = builder.b()
            pd.a_2.a = lightbulb
        }
        val tint = PaletteHolder.current().accent
        k2.m4_2.b(lightbulb, null, androidx.compose.foundation.layout.c_2.m(modifierCompanion, 16f), tint, composer, 432, 0)
        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifierCompanion, 6f), composer)
        k2.ba_2.b("Así se paga con la llave", null, 0L, 0L, null, n4.k_2.T, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.j(k2.ia_2.a) as k2.ha_2).m, composer, 196614, 0, 65502)
        composer.q(true)
        // The step lines sit in their own group, so changing the list length does not shift the
        // slots that follow.
        composer.c0(-323006698)
        for (line in kb.w8.i("1. Toque «Copiar y abrir mi banco».", "2. En su banco, pague con Bre-B pegando la llave. Revise que salga el nombre correcto.", "3. Vuelva aquí y toque «Ya pagué»: le avisamos para que confirme.") as List<String>) {
            val style = (composer.j(k2.ia_2.a) as k2.ha_2).l
            k2.ba_2.b(line, null, PaletteHolder.current().textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
        }
        composer.q(false)
        val primary = PaletteHolder.current().primary
        val weight = n4.k_2.T
        val buttonStyle = (composer.j(k2.ia_2.a) as k2.ha_2).m
        val endAlignment = a3.d_2.d0
        val clipped = kb.c7_2.b(HorizontalAlignElement(endAlignment), z1.e_2.a(spacing))
        // The click handler is stored in the slot table on first composition. Later passes reuse
        // the same instance instead of allocating a new one.
        var onClick = composer.Q()
        if (onClick == o2.l_2.a) {
            onClick = b9.a_2(10)
            composer.m0(onClick)
        }
        k2.ba_2.b("Entendido",
            androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(clipped, false, null, null,
                onClick as Function0<Unit>, 7), spacing, spacingSmall), primary, 0L, null, weight, null, 0L, null, 0L, 0, false, 0, 0,
            buttonStyle, composer, 196614, 0, 65496)
        composer.q(true)
    } else { composer.W() }
    // The restart scope re-invokes this function with the same changed value when it is
    // invalidated.
    val scope = composer.u()
    if (scope != null) scope.d = ChatMenuAction(changed)
}

fun ShareKeyDialog(key: String?, onCopy: Function0<Unit>, onPaid: Function0<Unit>, content: Function3<Any, ComposerImpl, Int, Unit>, composer: ComposerImpl, changed: Int) {
    composer.e0(2145046182)
    val flags = changed or (if (composer.f(key)) 4 else 2) or (if (composer.h(onPaid)) 256 else 128) or (if (composer.h(content)) 2048 else 1024)
    // Skipping needs all tracked parameters to report unchanged (pattern 1170). onCopy contributes
    // no bits here.
    if (composer.T(flags and 1, (flags and 0x493) != 1170)) {
        // Each remembered cell below reads its own slot in order, so adding or reordering cells
        // shifts every slot after it.
        val initial = composer.Q()
        val a1 = o2.l_2.a
        var keyState = initial
        // The key is copied into state only on first composition, so later changes to key do not
        // update keyCell. A null key starts as "".
        if (keyState == a1) { keyState = o2.y_2.y(if (key == null) "" else key); composer.m0(keyState) }
        val keyCell = keyState as MutableState<String>
        var nameState = composer.Q()
        if (nameState == a1) { nameState = o2.y_2.y(""); composer.m0(nameState) }
        val nameCell = nameState as MutableState<String>
        var nullState = composer.Q()
        if (nullState == a1) { nullState = o2.y_2.y(null); composer.m0(nullState) }
        val nullCell = nullState as MutableState<Any?>
        var flagState = composer.Q()
        if (flagState == a1) { flagState = o2.y_2.y(false); composer.m0(flagState) }
        val flagCell = flagState as MutableState<Boolean>
        Icon.AppDialog(onCopy, "Compartir mi llave Bre-B", "Se envia su llave verificada para que le paguen desde cualquier banco", false, w2.i_2.d(1433450979, ChatScreenLambda2(content, onCopy, onPaid, keyCell, nameCell, nullCell, flagCell, 3), composer), composer, 25014, 8)
    } else { composer.W() }
    val scope = composer.u()
    // The restart lambda captures the original arguments, so recomposition replays them unchanged.
    if (scope != null) scope.d = ScreenContentLambda(key, onCopy, onPaid, content, changed)
}

fun BankSelectionDialog(onSelected: Function0<Unit>, onBack: Function1<Any, Unit>, composer: ComposerImpl, changed: Int) {
    composer.e0(-2133503560)
    val flags = (if (composer.h(onBack)) 32 else 16) or changed
    // Only onBack is tracked. The body is skipped when onBack reports unchanged and skipping is
    // allowed.
    if (composer.T(flags and 1, (flags and 0x13) != 18)) {
        val context = composer.j(a4.w0_2.b) as Context
        val initial = composer.Q()
        val a1 = o2.l_2.a
        var bankState = initial
        if (bankState == a1) { bankState = o2.y_2.y(null); composer.m0(bankState) }
        val bankCell = bankState as MutableState<Any?>
        val nameState0 = composer.Q()
        var nameState = nameState0
        if (nameState == a1) { nameState = o2.y_2.y(""); composer.m0(nameState) }
        val nameCell = nameState as MutableState<String>
        val changedContext = composer.h(context)
        var launcher = composer.Q()
        // The launcher is recreated when the Context instance changes, so it never holds a stale
        // context.
        if (changedContext || launcher == a1) { launcher = AppTaskCoroutine(context, bankCell, null, 14); composer.m0(launcher) }
        o2.y_2.h(Unit.a, launcher as Function2<Any, Any, Unit>, composer)
        Icon.AppDialog(onSelected, "¿Cuál es su banco?", "Elíjalo una vez: la próxima se abre solo, con la llave copiada", false, w2.i_2.d(-779732389, ScreenContent(onBack, nameCell, bankCell), composer), composer, 25014, 8)
    } else { composer.W() }
    val scope = composer.u()
    if (scope != null) scope.d = ProviderLambda(onSelected, onBack, changed, 0)
}

fun PaymentConfirmDialog(name: String, detail: String, onConfirm: Function0<Unit>, onDismiss: Function0<Unit>, composer: ComposerImpl, changed: Int) {
    composer.e0(1708748683)
    val flags = changed or (if (composer.f(name)) 4 else 2) or (if (composer.f(detail)) 32 else 16) or (if (composer.h(onDismiss)) 2048 else 1024)
    if (composer.T(flags and 1, (flags and 0x493) != 1170)) {
        val initial = composer.Q()
        var flagState = initial
        if (flagState == o2.l_2.a) { flagState = o2.y_2.y(false); composer.m0(flagState) }
        val flagCell = flagState as MutableState<Boolean>
        // The shown name is derived by splitting on ' '. When the result fails the rg.p_2.E check,
        // the generic "la otra persona" is used instead.
        val first = rg.p_2.T(name, ' ')
        val shown = if (rg.p_2.E(first)) "la otra persona" else first
        // The title switches to "No pague" once flagCell becomes true, without closing the dialog.
        Icon.AppDialog(onConfirm, if (flagCell.value as Boolean) "No pague" else "¿Pudo pagar?", null, false, w2.i_2.d(-908362834, ChatContentLambda(onDismiss, onConfirm, flagCell, detail, shown), composer), composer, 24582, 12)
    } else { composer.W() }
    val scope = composer.u()
    if (scope != null) scope.d = ScreenContentLambda(name, detail, onConfirm, onDismiss, changed)
}

fun ConfirmPaidDialog(mensaje: Mensaje, name: String, flag: Boolean, onDismiss: Function0<Unit>, onConfirm: Function3<Any, Any, Any, Unit>, composer: ComposerImpl, changed: Int) {
    composer.e0(150815207)
    val flags = changed or (if (composer.h(mensaje)) 4 else 2) or (if (composer.f(name)) 32 else 16) or (if (composer.g(flag)) 256 else 128) or (if (composer.h(onConfirm)) 16384 else 8192)
    if (composer.T(flags and 1, (flags and 0x2493) != 9362)) {
        val changedUuid = composer.f(mensaje.uuid)
        val initial = composer.Q()
        val a1 = o2.l_2.a
        var details = initial
        // Details are rebuilt only when mensaje.uuid changes or on first composition. Passing a
        // different Mensaje with the same uuid keeps the old details.
        if (changedUuid || initial == a1) { details = PaymentDetails(mensaje); composer.m0(details) }
        val detailsValue = details as PaymentDetails
        var monto = composer.Q()
        // The amount is formatted once, from the first details, and is not refreshed when details
        // are rebuilt. A null from formatAmount becomes "".
        if (monto == a1) { val formatted = CuadernoScreens.formatAmount(detailsValue.monto); monto = o2.y_2.y(formatted ?: ""); composer.m0(monto) }
        val montoCell = monto as MutableState<String>
        var trueState = composer.Q()
        // These three cells start at true, null and false and keep their values across
        // recompositions of this dialog.
        if (trueState == a1) { trueState = o2.y_2.y(true); composer.m0(trueState) }
        val trueCell = trueState as MutableState<Boolean>
        var nullState = composer.Q()
        if (nullState == a1) { nullState = o2.y_2.y(null); composer.m0(nullState) }
        val nullCell = nullState as MutableState<Any?>
        var falseState = composer.Q()
        if (falseState == a1) { falseState = o2.y_2.y(false); composer.m0(falseState) }
        val falseCell = falseState as MutableState<Boolean>
        val first = rg.p_2.T(name, ' ')
        val shown = if (rg.p_2.E(first)) "la otra persona" else first
        Icon.AppDialog(onDismiss, "Ya pagué", o4.n_2.i("Le avisamos a ", shown, " para que revise su banco y confirme"), false, w2.i_2.d(1084151908, CuadernoContent(flag, onConfirm, onDismiss, montoCell, trueCell, shown, nullCell, falseCell), composer), composer, 24630, 8)
    } else { composer.W() }
    val scope = composer.u()
    if (scope != null) scope.d = WebLinkConfirmContent(mensaje, name, flag, onDismiss, onConfirm, changed)
}

fun ShowFlowStep(
    step: ChatSheet?, onDismiss: Function0<Unit>, sender: ChatSender, chatName: String, info: ChatInfo?,
    members: List<Miembro>, onDelete: Function1<Any, Unit>, onSelect: Function1<Any, Unit>, onAttach: Function0<Unit>,
    onForward: Function1<Any, Unit>, onSearch: Function1<Any, Unit>, onClose: Function1<Any, Unit>,
    composer: ComposerImpl, changed: Int
) {
    composer.e0(-1377989966)
    // Change flags: one bit pair per parameter, used to skip recomposition
    var flags: Int
    if ((changed and 6) == 0) {
        // When the caller has not already reported on step, bit 8 of changed picks which
        // comparison, f or h, decides whether step changed.
        flags = (if ((changed and 8) == 0) composer.f(step) else composer.h(step)).let { if (it) 4 else 2 } or changed
    } else flags = changed
    if ((changed and 0x30) == 0) flags = flags or (if (composer.h(onDismiss)) 32 else 16)
    if ((changed and 0x180) == 0) flags = flags or (if (composer.h(sender)) 256 else 128)
    if ((changed and 0xC00) == 0) flags = flags or (if (composer.f(chatName)) 2048 else 1024)
    if ((changed and 0x6000) == 0) flags = flags or (if (composer.f(info)) 16384 else 8192)
    if ((changed and 0x30000) == 0) flags = flags or (if (composer.h(members)) 131072 else 65536)
    if ((changed and 0x180000) == 0) flags = flags or (if (composer.h(onDelete)) 1048576 else 524288)
    if ((0xC00000 and changed) == 0) flags = flags or (if (composer.h(onSelect)) 8388608 else 4194304)
    if ((0x6000000 and changed) == 0) flags = flags or (if (composer.h(onAttach)) 67108864 else 33554432)
    if ((changed and 0x30000000) == 0) flags = flags or (if (composer.h(onForward)) 536870912 else 268435456)
    val extra = 6 or (if (composer.h(onClose)) 32 else 16)
    // The body runs unless every tracked parameter reports unchanged (pattern 0x12492492) and
    // onClose reports unchanged too. When it is skipped, the previous output is kept through
    // composer.W().
    if (composer.T(flags and 1, (0x12492493 and flags) != 0x12492492 || (extra and 0x13) != 18)) {
        when (step) {
            null -> { composer.c0(-401142066); composer.q(false) }
            is MensajeMenu -> {
                composer.c0(-1398412324)
                val mensaje = step.mensaje
                // Repacks this function's change bits into the slot layout messageOptions expects.
                // For example, sender's bits (0x380 here) shifted right by 3 land in 0x70, its
                // second slot. onDismiss's bits (0x70) shifted left by 3 land in 0x380, its third
                // slot.
                val shift = flags shr 9
                messageOptions(
                    mensaje, sender, onDismiss, onDelete, onSelect, onSearch, onClose, composer,
                    (shift and 0x1C00) or ((flags shr 3 and 0x70) or (flags shl 3 and 0x380)) or (shift and 0xE000) or 0x30000 or (extra shl 15 and 0x380000)
                )
                composer.q(false)
            }
            is MensajeInfo -> { composer.c0(-1398409065); messageInfoDialog(step.mensaje, sender, onDismiss, composer, (flags shl 3 and 0x380) or (flags shr 3 and 0x70)); composer.q(false) }
            is Voto -> { composer.c0(-1398406931); showPoll(step.mensaje, onDismiss, composer, flags and 0x70); composer.q(false) }
            is Reaccion -> { composer.c0(-1398404938); showReactions(step.mensaje, sender, onDismiss, composer, (flags shl 3 and 0x380) or (flags shr 3 and 0x70)); composer.q(false) }
            is ForwardMessage -> { composer.c0(-1398402732); showForwardMessage(step.mensaje, sender, onDismiss, composer, (flags shl 3 and 0x380) or (flags shr 3 and 0x70)); composer.q(false) }
            // Steps with no mensaje take sender's and onDismiss's bits into the callee's first two
            // slots.
            EmptyMarker -> { composer.c0(-1398400692); createPollDialog(sender, onDismiss, composer, (flags shr 6 and 0xE) or (flags and 0x70)); composer.q(false) }
            ShareContact -> { composer.c0(-1398398900); shareContactSheet(sender, onDismiss, composer, (flags shr 6 and 0xE) or (flags and 0x70)); composer.q(false) }
            RequestMoney -> {
                composer.c0(-1398396932)
                // First member that is not the current user
                val other = members.firstOrNull { it.soyYo != true }
                RequestMoneyDialog(
                    other, info?.tipo == "grupo", chatName, onForward, onDismiss, composer,
                    (flags shr 3 and 0x380) or (flags shr 18 and 0x1C00) or (flags shl 9 and 0xE000)
                )
                composer.q(false)
            }
            TemporaryMessages -> { composer.c0(-1398392588); showTemporaryMessages(info, sender, onDismiss, composer, (flags shl 3 and 0x380) or ((flags shr 12 and 0xE) or (flags shr 3 and 0x70))); composer.q(false) }
            ChatTheme -> { composer.c0(-1398390642); showChatTheme((flags and 0x70) or (flags shr 9 and 0xE), chatName, onDismiss, composer); composer.q(false) }
            NotificationTone -> { composer.c0(-1398388918); showNotificationTone((flags and 0x70) or (flags shr 9 and 0xE), chatName, onDismiss, composer); composer.q(false) }
            is ConfirmDelete -> { composer.c0(-1398387084); confirmDeleteMessage(step.mensaje, sender, onDismiss, composer, (flags shl 3 and 0x380) or (flags shr 3 and 0x70)); composer.q(false) }
            ChatHeader -> {
                composer.c0(-1398385005)
                // One shift serves both the 0x70000 and 0xE000 ranges of the chatHeader slot
                // layout.
                val shifted = flags shr 12
                chatHeader(
                    chatName, info, sender, onDismiss, onAttach, onForward, onSearch, composer,
                    (shifted and 0x70000) or ((flags shr 9 and 0x7E) or (flags and 0x380) or (flags shl 6 and 0x1C00) or (shifted and 0xE000)) or 0x180000
                )
                composer.q(false)
            }
            else -> {
                composer.c0(-1398413364)
                composer.q(false)
                a7.e_2.a()
                return
            }
        }
    } else { composer.W() }
    val scope = composer.u()
    // The restart lambda passes the original changed value, not the computed flags, so change bits
    // are recomputed on replay.
    if (scope != null) scope.d = ChatScreenLambda(step, onDismiss, sender, chatName, info, members, onDelete, onSelect, onAttach, onForward, onSearch, onClose, changed)
}

/*
 * Packs many unrelated screen callbacks into one two-argument function object. Each instance holds
 * an integer kind and three captured values, and invoke casts those values to the types its branch
 * expects before forwarding or using them. Most branches treat the first call argument as an
 * o2.r_2, then either call a dialog or list function with a fixed o2.y_2.G mask or build a button,
 * text block or theme inline. Kinds 5 and 6 read the two call arguments as data instead: a copied
 * string with a notice, or a message with a confirmation flag. Several branches cache the handler
 * they build through Q and m0, so the captured state objects are shared with the dispatchers and
 * updaters built from them.
 */
package app.actions2

import android.content.Context
import android.net.Uri
import android.view.View
import app.actions2.ScreenActionDispatcher as ActionDispatcher2
import app.actions3.InputStateUpdater
import app.actions3.KycScreens
import app.agreement.ui.AgreementLambdas
import app.actions2.AgreementScreenCalls as AgreementScreensKt
import app.actions2.CallScreenCalls as CallScreenKt
import app.call.Participant
import app.chat.ui.ChatActions
import app.actions2.ChatDialogCalls as ChatComposablesKt
import app.chat.ui.ChatMediaComposables
import app.chat.ui.ChatViewModel as ChatSender
import app.actions2.ConfirmAndSendCoroutine
import app.chat.ui.MessageRenderer
import app.chat.ui.PaymentDetails
import app.actions2.DosfaDialogCalls as SettingsScreens
import app.actions2.StateListCalls as StateComposables
import app.ui.screens.ArrangementCallback
import app.actions2.TransferScreenCalls as TransferScreens
import app.ui.screens.TransferScreensSlot
import app.ui3.AppShapes
import app.ui3.ColorValue
import app.ui3.Palette
import app.ui3.PaletteHolder
import app.ui3.UiComponents
import com.galbelia.app.datos.Acuerdo
import com.galbelia.app.datos.DosfaConfig
import com.galbelia.app.datos.Estado
import com.galbelia.app.datos.Etapa
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Politica
import io.livekit.android.room.Room

/**
 * Shared holder for several screen callbacks; [kind] selects which one [invoke] runs
 * with the three captured values.
 */
class ScreenLambda : Function2<Any?, Any?, Unit> {
    /**
     * Chooses the branch of invoke. Values 0 to 20 each have their own branch, and every other
     * value, negative or above 20, falls to the DosfaConfig dialog branch.
     */
    val kind: Int
    /**
     * The captured values mean different things per kind: for kind 0 first is a Politica, for kind
     * 5 a clipboard object, for kind 17 a Function2. Each is cast unchecked in invoke, so a value
     * of the wrong type for its kind throws ClassCastException when invoked, not when constructed.
     */
    val first: Any?
    val third: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: o2.b1_2<*>?) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * What the arguments mean depends on kind. In kinds 5 and 6 they are data from the caller; in
     * the rest composer is cast to o2.r_2, and composerLocal, where used, to Int. A null or
     * mismatched argument throws at the cast.
     */
    override fun invoke(composer: Any?, composerLocal: Any?) {
        when (kind) {
            0 -> {
                val politica = first as Politica
                val items = second as y2.p_2<*>
                val state = third as o2.b1_2<*>
                val composerImpl = composer as o2.r_2
                val changed = composerLocal as Int
                // The test reads the two low bits of changed. For changed = 3 it passes 1 and
                // true; for changed = 2 it passes 0 and false. When T returns false the branch
                // only calls W and builds nothing.
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val policyChanged = composerImpl.f(politica)
                    // The handler is reused from Q unless f(politica) is true or Q returns the
                    // o2.l_2.a marker. Only then is a new dispatcher built over politica, items
                    // and state and stored with m0, so a changed Politica gets a fresh handler.
                    var onClick = composerImpl.Q()
                    if (policyChanged || onClick === o2.l_2.a) {
                        onClick = ActionDispatcher2(politica, items, state, 0)
                        composerImpl.m0(onClick)
                    }
                    // This is the same button call as kinds 2, 17 and 18, differing only in the
                    // handler, the third argument and the content. Here the third argument is a
                    // fixed false.
                    k2.c7_2.j(
                        onClick as Function0<Unit>, null, false, null, null, null,
                        AuthScreens.buttonContent, composerImpl, 0x30000000, 0x1fe
                    )
                } else {
                    composerImpl.W()
                }
            }
            1 -> {
                val text = first as String
                val onDismiss = second as Function0<Unit>
                val onChange = third as Function1<Any?, Unit>
                val composerImpl = composer as o2.r_2
                // The captured values are forwarded with the fixed mask G(0x31), as in most dialog
                // kinds. composerLocal is not read here.
                AuthScreens.showBirthDateField(text, onDismiss, onChange, composerImpl, o2.y_2.G(0x31))
            }
            2 -> {
                val sheetState = first as k2.j3_2
                val thirdState = third as o2.b1_2<*>
                val secondState = second as o2.b1_2<*>
                val composerImpl = composer as o2.r_2
                val changed = composerLocal as Int
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    val sheetChanged = composerImpl.f(sheetState)
                    var onClick = composerImpl.Q()
                    if (sheetChanged || onClick === o2.l_2.a) {
                        // Unlike kind 0, this dispatcher takes the code 3 first, followed by the
                        // sheet state and both states. It is rebuilt only when f(sheetState) is
                        // true or nothing is stored yet.
                        onClick = ActionDispatcher2(3, sheetState, thirdState, secondState)
                        composerImpl.m0(onClick)
                    }
                    k2.c7_2.j(
                        onClick as Function0<Unit>, null, false, null, null, null,
                        TransferScreens.buttonContent, composerImpl, 0x30000000, 0x1fe
                    )
                } else {
                    composerImpl.W()
                }
            }
            3 -> {
                val items = first as List<*>
                val onDismiss = second as Function0<Unit>
                val onSelect = third as Function1<Any?, Unit>
                val composerImpl = composer as o2.r_2
                // The list, the dismiss callback and the selection callback pass straight through
                // with mask G(0x31).
                TransferScreens.itemPickerDialog(items, onDismiss, onSelect, composerImpl, o2.y_2.G(0x31))
            }
            4 -> {
                val mensaje = first as Mensaje
                val text = second as String
                val actions = third as ChatActions
                val composerImpl = composer as o2.r_2
                // This call uses mask G(0x1), not the 0x31 of the dialog kinds, and passes the
                // message, its text and the ChatActions unchanged.
                MessageRenderer.messageBubble(mensaje, text, actions, composerImpl, o2.y_2.G(0x1))
            }
            5 -> {
                val clipboard = first as a4.r1_2
                val view = second as View
                val chatSender = third as ChatSender
                // Here the call arguments are data: composer carries the text to copy and
                // composerLocal the notice to show. Callers of kind 5 therefore pass two Strings,
                // not a composer.
                val copiedText = composer as String
                val notice = composerLocal as String
                // The text is wrapped by j4.g_2 and handed to the clipboard, cast to a4.i_2,
                // before the haptic feedback on view and the notice through chatSender. The
                // feedback therefore always follows the copy call.
                val annotated = j4.g_2(copiedText)
                (clipboard as a4.i_2).a(annotated)
                UiComponents.performClickHaptic(view)
                chatSender.showNotice(notice)
            }
            6 -> {
                val scope = first as ug.w_2
                val context = second as Context
                val chatSender = third as ChatSender
                val mensaje = composer as Mensaje
                val confirmed = composerLocal as Boolean
                // hasPayment is true only when PaymentDetails yields a non-null monto for the
                // message. For example, a message with no amount gives false.
                val hasPayment = PaymentDetails(mensaje).monto != null
                // The confirm-and-send work is handed to ug.y_2.v with scope, null and 0x3 rather
                // than run inline. That coroutine receives context, the confirmed flag,
                // hasPayment, chatSender and the message.
                ug.y_2.v(
                    scope, null,
                    ConfirmAndSendCoroutine(context, confirmed, hasPayment, chatSender, mensaje, null),
                    0x3
                )
            }
            7 -> {
                val uri = first as Uri
                val onDismiss = second as Function0<Unit>
                val onResult = third as Function1<Any?, Unit>
                val composerImpl = composer as o2.r_2
                // The Uri and both callbacks are forwarded unchanged with mask G(0x31).
                ChatComposablesKt.uriDialog(uri, onDismiss, onResult, composerImpl, o2.y_2.G(0x31))
            }
            8 -> {
                val selection = first as Set<*>
                val onDismiss = second as Function0<Unit>
                val onResult = third as Function1<Any?, Unit>
                val composerImpl = composer as o2.r_2
                // The selection set and both callbacks are forwarded with mask G(0x31). The set is
                // cast to Set<*>, so a List here would throw.
                ChatComposablesKt.selectionDialog(selection, onDismiss, onResult, composerImpl, o2.y_2.G(0x31))
            }
            9 -> {
                val items = first as List<*>
                val onDismiss = second as Function0<Unit>
                val onItem = third as Function3<Any?, Any?, Any?, Unit>
                val composerImpl = composer as o2.r_2
                // The item callback takes three arguments, unlike the one-argument callbacks of
                // the other dialog kinds.
                ChatMediaComposables.mediaGallery(items, onDismiss, onItem, composerImpl, o2.y_2.G(0x31))
            }
            10 -> {
                val items = first as List<*>
                val estado = second as Estado
                val onAction = third as Function0<Unit>
                val composerImpl = composer as o2.r_2
                // This call uses mask G(0x181), which differs from the 0x31 used by titledList in
                // kind 11 even though both take a list and a callback.
                StateComposables.statusList(items, estado, onAction, composerImpl, o2.y_2.G(0x181))
            }
            11 -> {
                val title = first as String
                val items = second as List<*>
                val onAction = third as Function0<Unit>
                val composerImpl = composer as o2.r_2
                StateComposables.titledList(title, items, onAction, composerImpl, o2.y_2.G(0x31))
            }
            12 -> {
                val onChange = first as Function1<Any?, Unit>
                val onConfirm = second as Function0<Unit>
                val onDismiss = third as Function0<Unit>
                val composerImpl = composer as o2.r_2
                // The mask is G(0x37), unlike the other dialog kinds, and all three captured
                // values here are callbacks.
                KycScreens.kycDialog(onChange, onConfirm, onDismiss, composerImpl, o2.y_2.G(0x37))
            }
            13 -> {
                val participant = first as Participant
                val room = second as Room
                val modifier = third as a3.q_2
                val composerImpl = composer as o2.r_2
                // Room is the LiveKit room object. It is passed with the participant and the
                // modifier taken from third, under mask G(0x1).
                CallScreenKt.participantView(participant, room, modifier, composerImpl, o2.y_2.G(0x1))
            }
            14 -> {
                val label = first as String
                val modifier = second as a3.q_2
                val icon = third as n3.f_2
                val composerImpl = composer as o2.r_2
                // The label, modifier and icon are forwarded with mask G(0x7).
                UiComponents.iconLabel(label, modifier, icon, composerImpl, o2.y_2.G(0x7))
            }
            15 -> {
                val colors = first as ColorValue
                val typography = second as k2.ha_2
                val content = third as w2.c_2
                val composerImpl = composer as o2.r_2
                val changed = composerLocal as Int
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // colors.dark picks k2.g1_2.c over k2.g1_2.f. The two calls take the same
                    // arguments except two: onPrimaryContainerDark versus onPrimaryContainerLight
                    // in the fourth slot, and background versus surface in the last color slot. A
                    // change to one scheme must be mirrored in the other to keep them aligned.
                    val colorScheme: k2.e1_2 = if (colors.dark) {
                        k2.g1_2.c(
                            colors.primary, colors.onPrimary, colors.primaryContainer, colors.onPrimaryContainerDark, 0L,
                            colors.secondary, h3.q_2.d, 0L, 0L, 0L, 0L, 0L, 0L,
                            colors.background, colors.onBackground, colors.surface, colors.onBackground,
                            colors.surfaceVariant, colors.onSurfaceVariant, 0L, 0L, 0L,
                            colors.error, colors.onError, colors.onError, 0L, 0L,
                            colors.surface, colors.surfaceVariant, colors.surfaceVariant, colors.surface,
                            colors.background, 0L, 867704720, 8
                        )
                    } else {
                        k2.g1_2.f(
                            colors.primary, colors.onPrimary, colors.primaryContainer, colors.onPrimaryContainerLight, 0L,
                            colors.secondary, h3.q_2.d, 0L, 0L, 0L, 0L, 0L, 0L,
                            colors.background, colors.onBackground, colors.surface, colors.onBackground,
                            colors.surfaceVariant, colors.onSurfaceVariant, 0L, 0L, 0L,
                            colors.error, colors.onError, colors.onError, 0L, 0L,
                            colors.surface, colors.surfaceVariant, colors.surfaceVariant, colors.surface,
                            colors.surface, 0L, 867704720, 8
                        )
                    }
                    // The chosen scheme is passed with AppShapes.shapes, the captured typography
                    // and content, so every theme built by kind 15 shares the same shapes.
                    k2.o4_2.a(colorScheme, AppShapes.shapes, typography, content, composerImpl, 48)
                } else {
                    composerImpl.W()
                }
            }
            16 -> {
                val f = first as Etapa
                // ctx may be null, in which case ctx?.activo passes null to formatAmount.
                val ctx = second as Acuerdo?
                val sender = third as String
                val composerImpl = composer as o2.r_2
                val changed = composerLocal as Int
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    // Vertical layout node with 8 units of spacing between children
                    val measurePolicy = s1.q_2.a(s1.i_2.g(8), a3.d_2.b0, composerImpl, 6)
                    // These setup steps match kind 19 line for line. First the measure policy, key
                    // hash, local map and modifier are computed. Then come g0, then k or p0
                    // depending on S, then the D calls, with the key-hash update through ga.c_2.s
                    // when S is true or Q differs from the hash. The content that follows is
                    // emitted before q(true).
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val modifier = a3.a_2.c(a3.n_2.P, composerImpl)
                    val nodeConstructor = z3.j_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeConstructor)
                    } else {
                        composerImpl.p0()
                    }
                    o2.y_2.D(measurePolicy, z3.j_2.f, composerImpl)
                    o2.y_2.D(localMap, z3.j_2.e, composerImpl)
                    val setKeyHash = z3.j_2.g
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        ga.c_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                    }
                    o2.y_2.D(modifier, z3.j_2.d, composerImpl)

                    // The approval sentence is built from the stage title, the amount formatted
                    // with ctx?.activo, and the sender. A null titulo yields empty quotes rather
                    // than the text null.
                    val headline = "Confirmo que RECIBI a satisfaccion \"${f.titulo.orEmpty()}\" y autorizo pagar ${UiComponents.formatAmount(f.monto, ctx?.activo)} a $sender."
                    val typographyLocal = k2.ia_2.a
                    // The headline uses field h of the typography read through j(k2.ia_2.a),
                    // colored onBackground. The fixed warning below uses field l of the same
                    // object, colored onSurfaceVariant.
                    val headlineStyle = (composerImpl.j(typographyLocal) as k2.ha_2).h
                    k2.ba_2.b(
                        headline, null, PaletteHolder.current().onBackground, 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, headlineStyle, composerImpl, 0, 0, 65530
                    )
                    k2.ba_2.b(
                        "Este pago no se puede reversar. Si algo no esta bien, toque Reclamar en lugar de aprobar: el dinero queda retenido mientras se revisa.",
                        null, PaletteHolder.current().onSurfaceVariant, 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, (composerImpl.j(typographyLocal) as k2.ha_2).l, composerImpl, 0, 0, 65530
                    )
                    // q(true) comes after both texts; kind 19 ends its block the same way.
                    composerImpl.q(true)
                } else {
                    composerImpl.W()
                }
            }
            17 -> {
                val composerVal = first as Function2<Any?, Any?, Unit>
                val mutState = third as o2.b1_2<*>
                val mutStateOuter = second as o2.b1_2<*>
                val composerInst = composer as o2.r_2
                val changed = composerLocal as Int
                if (composerInst.T(changed and 1, (changed and 3) != 2)) {
                    // The trimmed text must have at least 20 characters; for example, "  entregado
                    // " trims to 9, so isValid is false. The state value is cast to String, so a
                    // state holding another type throws.
                    val isValid = (mutState.value as String).trim().length >= 20

                    val f = composerInst.f(composerVal)
                    var n = composerInst.Q()
                    if (f || n === o2.l_2.a) {
                        // The handler is rebuilt only when f(composerVal) is true or nothing is
                        // stored. It receives code 22, composerVal and both state objects, not the
                        // length computed here.
                        n = ActionDispatcher2(22, composerVal, mutStateOuter, mutState)
                        composerInst.m0(n)
                    }
                    // isValid goes in the third argument, where kinds 0 and 2 pass false. The
                    // final mask is also 0x1fa here instead of 0x1fe.
                    k2.c7_2.j(
                        n as Function0<Unit>, null, isValid, null, null, null,
                        AgreementLambdas.longTextButtonContent, composerInst, 0x30000000, 0x1fa
                    )
                } else {
                    composerInst.W()
                }
            }
            18 -> {
                val composerVal = first as Function2<Any?, Any?, Unit>
                // Unlike kind 17, third is cast to o2.p2_2, so passing an o2.b1_2 for kind 18
                // throws unless it is also a p2_2.
                val mutState = third as o2.p2_2<*>
                val listState = second as y2.p_2<*>
                val composerInst = composer as o2.r_2
                val changed = composerLocal as Int
                if (composerInst.T(changed and 1, (changed and 3) != 2)) {
                    // The threshold is 3 trimmed characters, so " ab " (2 after trimming) is
                    // invalid and "abc" is valid.
                    val isValid = (mutState.value as String).trim().length >= 3

                    val f = composerInst.f(composerVal)
                    var n = composerInst.Q()
                    if (f || n === o2.l_2.a) {
                        // This dispatcher is built through the constructor that takes its code,
                        // 21, last.
                        n = ActionDispatcher2(composerVal, listState, mutState, 21)
                        composerInst.m0(n)
                    }
                    k2.c7_2.j(
                        n as Function0<Unit>, null, isValid, null, null, null,
                        AgreementLambdas.shortTextButtonContent, composerInst, 0x30000000, 0x1fa
                    )
                } else {
                    composerInst.W()
                }
            }
            19 -> {
                val launcherCall = first as h.i_2
                val mutState = third as o2.b1_2<*>
                val items = second as y2.p_2<*>
                val composerInst = composer as o2.r_2
                val changed = composerLocal as Int
                if (composerInst.T(changed and 1, (changed and 3) != 2)) {
                    // Vertical layout node with 8 units of spacing between children
                    val measurePolicy = s1.q_2.a(s1.i_2.g(8), a3.d_2.b0, composerInst, 6)
                    val compositeKeyHash = composerInst.T.hashCode()
                    val localMap = composerInst.l()
                    val modifier = a3.a_2.c(a3.n_2.P, composerInst)
                    val nodeConstructor = z3.j_2.b
                    composerInst.g0()
                    if (composerInst.S) {
                        composerInst.k(nodeConstructor)
                    } else {
                        composerInst.p0()
                    }
                    o2.y_2.D(measurePolicy, z3.j_2.f, composerInst)
                    o2.y_2.D(localMap, z3.j_2.e, composerInst)
                    val setKeyHash = z3.j_2.g
                    if (composerInst.S || composerInst.Q() != compositeKeyHash) {
                        ga.c_2.s(compositeKeyHash, composerInst, compositeKeyHash, setKeyHash)
                    }
                    o2.y_2.D(modifier, z3.j_2.d, composerInst)

                    val boundState = mutState.value as String
                    var n = composerInst.Q()
                    val empty = o2.l_2.a
                    // The updater has no change key. It is built with code 20 only when Q returns
                    // the marker, so it keeps the mutState captured at its first build even if a
                    // later invoke brings a different state object.
                    if (n === empty) {
                        n = InputStateUpdater(mutState, 20)
                        composerInst.m0(n)
                    }

                    // The label "Que entrego" and the value 3 are fixed. The input shows
                    // boundState and writes through the cached updater.
                    UiComponents.textInput(
                        boundState, n as Function1<String, Unit>, "Que entrego", null, 0, false, 3, null, false,
                        composerInst, 1573296, 440
                    )

                    // h, not f, tests launcherCall here. The ArrangementCallback with code 9 is
                    // rebuilt when h returns true or nothing is stored yet.
                    val f = composerInst.h(launcherCall)
                    var n2 = composerInst.Q()
                    if (f || n2 === empty) {
                        n2 = ArrangementCallback(launcherCall, 9)
                        composerInst.m0(n2)
                    }

                    // The button content comes from w2.i_2.d with the fixed key -1142721993 around
                    // TransferScreensSlot(items, 2). The third argument stays false.
                    k2.c7_2.j(
                        n2 as Function0<Unit>, null, false, null, null, null,
                        w2.i_2.d(-1142721993, TransferScreensSlot(items, 2), composerInst),
                        composerInst, 0x30000000, 0x1fe
                    )
                    composerInst.q(true)
                } else {
                    composerInst.W()
                }
            }
            20 -> {
                val etapa = first as Etapa
                val onDismiss = second as Function0<Unit>
                val onSubmit = third as Function2<Any?, Any?, Unit>
                val composerImpl = composer as o2.r_2
                // The stage and both callbacks are forwarded with mask G(0x31). The submit
                // callback takes two arguments.
                AgreementScreensKt.stageDialog(etapa, onDismiss, onSubmit, composerImpl, o2.y_2.G(0x31))
            }
            else -> {
                // This is the fallback for every kind outside 0 to 20, so an unexpected kind lands
                // here and fails at the DosfaConfig cast unless first really is one.
                val config = first as DosfaConfig
                val onDismiss = second as Function0<Unit>
                val onChange = third as Function1<Any?, Unit>
                val composerImpl = composer as o2.r_2
                SettingsScreens.dosfaDialog(config, onDismiss, onChange, composerImpl, o2.y_2.G(0x31))
            }
        }
    }

    /**
     * Same fields as the first constructor, but kind comes last and third may be any type.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Takes kind as the last of five arguments. The fields are set exactly as in the four-argument
     * form.
     */
    constructor(first: Any?, second: Any?, third: Any?, extra: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }
}

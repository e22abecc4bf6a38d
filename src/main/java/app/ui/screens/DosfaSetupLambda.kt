/*
 * Packs a selector and five captured values into one two-argument function, so one class serves
 * many composable call sites; invoke switches on selector and casts the fields back to the types
 * that branch expects. Selectors 1, 2, 4, 5, 6, 7 and 9 pass the fields, p0 and a fixed o2.y_2.G
 * value to a named composable. Selectors 0, 3, 8, 10 and 11 build a click action, hand it to
 * composer.m0 and pass it to k2.c7_2.j with a fixed content lambda. Any other selector draws a
 * two-step setup form from a DosfaConfig.
 */
package app.ui.screens

import android.content.Context
import app.actions.ConfigActionLambda
import app.actions3.KycScreens
import app.actions3.KycScreens as KycScreensKt
import app.chat.ui.ChatActionLambda
import app.chat.ui.ChatComposableCalls as ChatComposablesKt
import app.chat.ui.ChatLaunchAction
import app.ledger.ui.CuadernoScreens
import app.llamadas.ui.LlamadasScreenCalls as LlamadasScreenKt
import verification.contents.SettingsScreens
import forms.StateSetter as StateSetterLambda
import app.ui3.DateFormats
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.ui.screens.ScopeActionLambda as ActionLambda
import com.galbelia.app.datos.CuentaChat
import com.galbelia.app.datos.Dispositivo
import com.galbelia.app.datos.DosfaConfig
import com.galbelia.app.datos.LlamadaHistorial
import com.galbelia.app.datos.Programado
import java.io.File
import java.time.LocalDate

/**
 * Fields are set once by a constructor and never change. The slot a value lands in depends on the
 * constructor, so first holds a scope, a Context or a CuentaChat depending on selector.
 */
class DosfaSetupLambda : Function2<Any?, Any?, Any?> {
    @JvmField
    val selector: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?
    @JvmField
    val fifth: Any?

    constructor(scope: ug.w_2?, state1: o2.b1_2<*>?, focus: y2.p_2<*>?, state2: o2.b1_2<*>?, state3: o2.b1_2<*>?) {
        // Always selector 8. Parameter order differs from field order: focus goes to second and
        // state1 to third, matching the casts in branch 8.
        selector = 8
        first = scope
        third = state1
        second = focus
        fourth = state2
        fifth = state3
    }

    /**
     * p0 is cast to the composer type in the action and form branches, and p1 to Int. A p1 that is
     * not an Int throws ClassCastException there. Forwarding branches ignore p1.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (selector) {
            0 -> {
                val scope = first as ug.w_2?
                val programado = second as Programado?
                val state1 = third as o2.b1_2<*>?
                val state2 = fourth as o2.b1_2<*>?
                val state3 = fifth as o2.b1_2<*>?
                val composer = p0 as o2.r_2
                val changedFlags = p1 as Int
                // Passes changedFlags and 0x1, plus whether the low two bits differ from 2. For
                // changedFlags 2 that is 0 and false, for 3 it is 1 and true, and for 0 it is 0
                // and true. When composer.T returns false, only composer.W() runs.
                if (composer.T(changedFlags and 0x1, (changedFlags and 0x3) != 0x2)) {
                    // Kotlin's infix or does not short-circuit, so both composer.h and composer.f
                    // run on every pass.
                    val changed = composer.h(scope) or composer.f(programado)
                    var action = composer.Q()
                    // A new ActionLambdaSlot is built only when scope or programado reports a
                    // change or composer.Q() returned the o2.l_2.a marker; otherwise the object
                    // from Q is reused.
                    if (changed || action == o2.l_2.a) {
                        action = ActionLambdaSlot(programado, state1, scope, state2, state3, 0)
                        composer.m0(action)
                    }
                    // The literals 0x30000000 and 0x1FE match every action branch except 11, so
                    // these branches differ only in their action and content lambda.
                    k2.c7_2.j(action as Function0<Unit>?, null, false, null, null, null, FlowActions.programadoButtonContent, composer, 0x30000000, 0x1FE)
                } else {
                    composer.W()
                }
                return Unit
            }
            1 -> {
                // Each field must be null or the function type shown, or the cast fails.
                ChatComposablesKt.ChatActionsBar(first as Function1<Any?, Unit>?, second as Function0<Unit>?, third as Function1<Any?, Unit>?, fourth as Function0<Unit>?, fifth as Function1<Any?, Unit>?, p0 as o2.r_2?, o2.y_2.G(55))
            }
            2 -> {
                // All five casts are non-nullable, so a null in any field fails at its cast.
                ChatComposablesKt.CuentaChatItem(
                    first as CuentaChat, second as String, third as Function0<Unit>, fourth as Function0<Unit>, fifth
                        as Function0<Unit>, p0 as o2.r_2?, o2.y_2.G(1))
            }
            3 -> {
                // Checks scope, text and navController together, so a change in any of them builds
                // a new ChatLaunchAction.
                val scope = first as ug.w_2?
                val text = second as String?
                val navController = fifth as w6.v_2?
                val state1 = third as o2.b1_2<*>?
                val state2 = fourth as o2.b1_2<*>?
                val composer = p0 as o2.r_2
                val changedFlags = p1 as Int
                if (composer.T(changedFlags and 0x1, (changedFlags and 3) != 0x2)) {
                    val changed = composer.h(scope) or composer.f(text) or composer.f(navController)
                    var action = composer.Q()
                    if (changed || action == o2.l_2.a) {
                        // state1 and state2 are captured but not compared, so a change in them
                        // alone keeps the earlier action.
                        action = ChatLaunchAction(state1, navController, text, scope, state2)
                        composer.m0(action)
                    }
                    k2.c7_2.j(action as Function0<Unit>?, null, false, null, null, null, ChatComposablesKt.chatButtonContent, composer, 0x30000000, 0x1FE)
                } else {
                    composer.W()
                }
                return Unit
            }
            4 -> {
                // first and second must be non-null strings; the rest may be null.
                CuadernoScreens.CuadernoEntry(
                    first as String, second as String, third as String?, fourth as Function0<Unit>?,
                    fifth as Function2<Any?, Any?, Any?>?, p0 as o2.r_2?, o2.y_2.G(3463)
                )
            }
            5 -> {
                KycScreens.KycItemList(
                    first as List<*>?, second as Function1<Any?, Unit>?, third as Function1<Any?, Unit>?, fourth as Function0<Unit>?,
                    fifth as Function0<Unit>?, p0 as o2.r_2?, o2.y_2.G(3121)
                )
            }
            6 -> {
                // Every field must be non-null, and second must be a File.
                KycScreensKt.KycFileView(
                    first as String, second as File, third as Function0<Unit>, fourth as Function0<Unit>, fifth as
                            Function0<Unit>, p0 as o2.r_2?, o2.y_2.G(1)
                )
            }
            7 -> {
                LlamadasScreenKt.LlamadaHistorialItem(
                    first as LlamadaHistorial, second as a3.q_2, third as Function0<Unit>,
                    fourth as Function0<Unit>, fifth as Function0<Unit>, p0 as o2.r_2?, o2.y_2.G(1)
                )
            }
            8 -> {
                // Only scope is compared, so focus and the three states stay as captured until
                // scope changes or the marker appears.
                val scope = first as ug.w_2?
                val state1 = third as o2.b1_2<*>?
                val focus = second as y2.p_2<*>?
                val state2 = fourth as o2.b1_2<*>?
                val state3 = fifth as o2.b1_2<*>?
                val composer = p0 as o2.r_2
                val changedFlags = p1 as Int
                if (composer.T(changedFlags and 0x1, (changedFlags and 3) != 0x2)) {
                    val changed = composer.h(scope)
                    var action = composer.Q()
                    if (changed || action == o2.l_2.a) {
                        // Passes 14 as the ActionLambda selector; branch 10 passes 22 and branch
                        // 11 passes 20.
                        val created = ActionLambda(14, focus, state1, state2, state3, scope)
                        composer.m0(created)
                        action = created
                    }
                    k2.c7_2.j(action as Function0<Unit>?, null, false, null, null, null, LlamadasScreenKt.llamadaButtonContent, composer, 0x30000000, 0x1FE)
                } else {
                    composer.W()
                }
                return Unit
            }
            9 -> {
                // second must be a non-null LocalDate; third may be null.
                DateFormats.DateRangePicker(
                    first as String, second as LocalDate?, third as LocalDate?, fourth as
                            Function0<Unit>?, fifth as Function1<Any?, Unit>?, p0 as o2.Composer?, o2.y_2.G(27649)
                )
            }
            10 -> {
                val scope = first as ug.w_2?
                val dispositivo = second as Dispositivo
                val state1 = third as o2.b1_2<*>?
                val state2 = fourth as o2.b1_2<*>?
                val state3 = fifth as o2.b1_2<*>?
                val composer = p0 as o2.r_2
                val changedFlags = p1 as Int
                if (composer.T(changedFlags and 0x1, (changedFlags and 3) != 0x2)) {
                    val changed = composer.h(scope) or composer.f(dispositivo)
                    var action = composer.Q()
                    if (changed || action == o2.l_2.a) {
                        val created = ActionLambda(22, dispositivo, state1, state2, state3, scope)
                        composer.m0(created)
                        action = created
                    }
                    k2.c7_2.j(action as Function0<Unit>?, null, false, null, null, null, SettingsScreens.dispositivoButtonContent, composer, 0x30000000, 0x1FE)
                } else {
                    composer.W()
                }
                return Unit
            }
            11 -> {
                val scope = first as ug.w_2?
                val onCodigo = second as Function1<Any?, Unit>?
                val codigo = third as o2.b1_2<*>?
                val loading = fourth as o2.b1_2<*>?
                val state3 = fifth as o2.b1_2<*>?
                val composer = p0 as o2.r_2
                val changedFlags = p1 as Int
                // enabled starts true and is cleared only on the drawing path.
                var enabled = true
                if (composer.T(changedFlags and 0x1, (changedFlags and 3) != 0x2)) {
                    // Enabled only for a six-character code while nothing is in progress.
                    if ((codigo!!.value as String).length != 6 || loading!!.value as Boolean) {
                        // For "12345" the length is 5, so the button is disabled. "123456" with
                        // loading false keeps it enabled. A null codigo or loading throws at !!.
                        enabled = false
                    }
                    val changed = composer.h(scope) or composer.f(onCodigo)
                    var action = composer.Q()
                    if (changed || action == o2.l_2.a) {
                        // loading, codigo and state3 are captured without being compared; enabled
                        // is recomputed on every pass instead.
                        val created = ActionLambda(20, onCodigo, loading, codigo, state3, scope)
                        composer.m0(created)
                        action = created
                    }
                    // 0x1FA differs from the other buttons' 0x1FE only in the 0x4 bit. This is the
                    // only call that passes a computed third argument instead of false.
                    k2.c7_2.j(action as Function0<Unit>?, null, enabled, null, null, null, SettingsScreens.codigoButtonContent, composer, 0x30000000, 0x1FA)
                } else {
                    composer.W()
                }
                return Unit
            }
            else -> {
                // Reached for selectors above 11 or below 0. first may be null, but second must be
                // a DosfaConfig.
                val context = first as Context?
                val config = second as DosfaConfig
                val clipboard = fifth as a4.r1_2?
                val message: o2.p2_2<*>? = third as o2.b1_2<*>?
                val codigo = fourth as o2.b1_2<*>?
                val composer = p0 as o2.r_2
                val changedFlags = p1 as Int
                if (composer.T(changedFlags and 0x1, (changedFlags and 0x3) != 0x2)) {
                    // Layout node that holds the setup steps.
                    val measurePolicy: s1.r_2 = s1.q_2.a(s1.i_2.g(8), a3.d_2.b0, composer, 0x6)
                    // keyHash is taken before the node starts. It is later compared with
                    // composer.Q(), so ga.c_2.s runs only when composer.S is true or the stored
                    // value differs.
                    val keyHash = composer.T.hashCode()
                    val localMap: w2.g_2 = composer.l()
                    val modifier: a3.q_2 = a3.a_2.c(a3.n_2.P, composer)
                    val nodeFactory: z3.i_2 = z3.j_2.b
                    // Pairs with composer.q(true) at the end; every text, button and field below
                    // is emitted between the two calls.
                    composer.g0()
                    // The same composer.S flag chooses composer.k or composer.p0 here and later
                    // forces ga.c_2.s.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    // measurePolicy, localMap and modifier each go to o2.y_2.D with a different
                    // z3.j_2 field, in this order around the key-hash step.
                    o2.y_2.D(measurePolicy, z3.j_2.f, composer)
                    o2.y_2.D(localMap, z3.j_2.e, composer)
                    val setKeyHash: z3.h_2 = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ga.c_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    o2.y_2.D(modifier, z3.j_2.d, composer)
                    k2.ba_2.b(
                        "1. Agregue la cuenta en su aplicacion de codigos (Google Authenticator, " +
                        "Authy, Microsoft Authenticator).", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0x6, 0x0, 0x1FFFE)
                    // The open action is rebuilt when context or config changes; message is
                    // captured but not compared.
                    val changed = composer.h(context) or composer.f(config)
                    var openAction = composer.Q()
                    // Read once and shared by the open action, the key action and the text-field
                    // setter.
                    val empty: o2.w0_2 = o2.l_2.a
                    if (changed || openAction == empty) {
                        openAction = ConfigActionLambda(context, config, message, 24)
                        composer.m0(openAction)
                    }
                    k2.c7_2.j(openAction as Function0<Unit>?, null, false, null, null, null, SettingsScreens.agregarCuentaButtonContent, composer, 0x30000000, 0x1FE)
                    k2.ba_2.b("O escriba esta clave:", null, PaletteHolder.colors().captionColor, 0L, null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0x6, 0x0, 0x1FFFA)
                    // A null secreto is grouped as an empty string instead of failing.
                    val secreto = config.secreto
                    // Secret shown in groups of four characters separated by spaces.
                    k2.ba_2.b(xf.k_2.D(rg.p_2.t(4, secreto ?: ""), " ", null, null, null, 62), null,
                        0L, 0L, null, n4.k_2.T, n4.e_2.d, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0x0,
                        130974)
                    // The key action is rebuilt when clipboard or config changes.
                    val changedKey = composer.h(clipboard) or composer.f(config)
                    var keyAction = composer.Q()
                    if (changedKey || keyAction == empty) {
                        keyAction = ChatActionLambda(23, clipboard, config)
                        composer.m0(keyAction)
                    }
                    k2.c7_2.j(keyAction as Function0<Unit>?, null, false, null, null, null, SettingsScreens.claveButtonContent, composer, 0x30000000, 0x1FE)
                    k2.ba_2.b("2. Escriba el codigo de 6 digitos que muestra la aplicacion:", null, 0L, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0x6, 0x0, 0x1FFFE)
                    // Throws if fourth was null; the value itself may be a null String.
                    val value = codigo!!.value as String?
                    var onValueChange = composer.Q()
                    // Unlike the actions above, the setter is built only on the marker, with no
                    // inputs compared, so it keeps the codigo it first captured.
                    if (onValueChange == empty) {
                        onValueChange = StateSetterLambda(codigo, 2)
                        composer.m0(onValueChange)
                    }
                    ItemComposables.FormTextField(value, onValueChange as Function1<Any?, Unit>?, "Codigo", null, 3, false, 0, null, false, composer, 25008, 488)
                    // Throws if third was null.
                    ItemComposables.MessageText(message!!.value as String?, composer, 0x0)
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
        // Only the forwarding branches 1, 2, 4, 5, 6, 7 and 9 reach this line; the others return
        // Unit themselves.
        return Unit
    }

    /**
     * Stores the arguments in parameter order, with action in fourth and function in fifth.
     */
    constructor(first: Any?, second: Any?, third: Any?, action: Function0<*>?, function: Function<*>?, flags: Int, selector: Int) {
        this.selector = selector
        this.first = first
        this.second = second
        this.third = third
        fourth = action
        fifth = function
    }

    /**
     * The third parameter goes to fifth, and the two states fill third and fourth, matching branch
     * 3, which reads navController from fifth.
     */
    constructor(first: Any?, second: Any?, fifth: Any?, state1: o2.b1_2<*>?, state2: o2.b1_2<*>?, selector: Int) {
        this.selector = selector
        this.first = first
        this.second = second
        this.fifth = fifth
        third = state1
        fourth = state2
    }

    /**
     * scope is the last parameter but is stored in first, where the action branches cast it back
     * to ug.w_2?.
     */
    constructor(selector: Int, second: Any?, state1: o2.b1_2<*>?, state2: o2.b1_2<*>?, state3: o2.b1_2<*>?, scope: ug.w_2?) {
        this.selector = selector
        first = scope
        this.second = second
        third = state1
        fourth = state2
        fifth = state3
    }
}

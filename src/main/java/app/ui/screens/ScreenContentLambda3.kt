/*
 * Packs the bodies of many small two-argument callbacks into one function object. The constructor
 * stores a variant number and two captured values, and invoke picks a branch by that number. Most
 * branches treat the first argument as an o2.r_2 and hand the captured pair to a screen function
 * such as WalletScreensKt.EligibilityCard. Variant 4 instead sends a chat message, and variant 13
 * treats its arguments as an index and an object to route. The captured values carry no types, so
 * each branch casts them; a value of the wrong type for its variant fails with a
 * ClassCastException only when invoke runs.
 */
package app.ui.screens

import app.agreement.ui.AgreementScreensKt
import agreement.AgreementSingletons
import android.content.Context
import app.chat.ui.ActionLambda
import app.chat.ui.ChatComposablesKt
import chat.ChatItem
import app.chat.ui.ChatViewModel as ChatSender
import app.chat.ui.IndexSelector
import app.chat.ui.MessageSendCoroutine
import com.galbelia.app.datos.Elegibilidad
import com.galbelia.app.datos.KycRespuesta
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.Movimiento
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.ui2.MainScreens
import home.NavigateAction
import app.ui2.ResetNewsFlag
import app.support.LegalScreens
import verification.SettingsScreens
import state.MainScreenState
import app.actions3.InputStateUpdater
import app.actions3.KycScreensKt
import status.RatingOption
import app.support2.AppScreensKt
import support.MainScreenKt

/**
 * Shared two-argument lambda for several screens; [variant] selects which body runs
 * and [arg1]/[arg2] hold the captured values.
 */
class ScreenContentLambda3(
    val variant: Int,
    val arg1: Any?,
    val arg2: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Fixes variant 16 and stores counter as arg1 and controller as arg2, the reverse of the
     * parameter order. Branch 16 reads them back in that swapped layout, so the two must change
     * together.
     */
    constructor(controller: w6.v_2, counter: o2.g1_2) : this(16, counter, controller)

    /**
     * The third Int is dropped. Variant comes last here but first in the primary constructor, so
     * callers of this form must pass it fourth.
     */
    constructor(arg1: Any?, arg2: Any?, ignored: Int, variant: Int) : this(variant, arg1, arg2)

    /**
     * The when is used only for its side effects, and second is read only by the branches that
     * cast it.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Variants 8 and 9, negative numbers and anything above 18 have no branch of their own.
        // They run the else branch, which expects a String and an o2.b1_2.
        when (this.variant) {
            // Variants 0, 1, 2, 3, 5, 6, 7, 11, 14 and 17 share one shape: cast the captured pair,
            // cast first to o2.r_2, ignore second, and forward all three with a value from
            // o2.y_2.G. The argument to G differs between branches: 1 here, 49 in variant 7, 391
            // in 11 and 7 in 17.
            0 -> {
                val elegibilidad = this.arg1 as Elegibilidad
                val controller = this.arg2 as w6.v_2
                val composer = first as o2.r_2
                WalletScreensKt.EligibilityCard(
                    elegibilidad,
                    controller,
                    composer,
                    o2.y_2.G(1)
                )
            }
            1 -> {
                val movimiento = this.arg1 as Movimiento
                val onClick = this.arg2 as () -> Unit
                val composer = first as o2.r_2
                WalletScreensKt.MovementItem(
                    movimiento,
                    onClick,
                    composer,
                    o2.y_2.G(1)
                )
            }
            2 -> {
                val chatItem = this.arg1 as ChatItem
                val text = this.arg2 as String
                val composer = first as o2.r_2
                ChatComposablesKt.ChatItemRow(chatItem, text, composer, o2.y_2.G(1))
            }
            3 -> {
                val chatItem = this.arg1 as ChatItem
                val onAction = this.arg2 as (Any?) -> Unit
                val composer = first as o2.r_2
                ChatComposablesKt.BlockedChatRow(chatItem, onAction, composer, o2.y_2.G(1))
            }
            4 -> {
                val chatSender = this.arg1 as ChatSender
                val mutableState = this.arg2 as o2.b1_2<Any?>
                // Here first and second are data rather than an o2.r_2: a Mensaje and a String.
                // They are bundled with chatSender into a MessageSendCoroutine, with null and 0 as
                // its last two arguments.
                val mensaje = first as Mensaje
                val text = second as String
                chatSender.attachImage(MessageSendCoroutine(chatSender, mensaje, text, null, 0))
                // mutableState is set to null right after attachImage returns. It is not passed to
                // MessageSendCoroutine, so building the send does not depend on it.
                mutableState.value = null
            }
            5 -> {
                val items = this.arg1 as List<*>
                val query = this.arg2 as String
                val composer = first as o2.r_2
                ChatComposablesKt.showSearchBar(items, query, composer, o2.y_2.G(1))
            }
            6 -> {
                val selected = this.arg1 as String
                val onSelect = this.arg2 as (Any?) -> Unit
                val composer = first as o2.r_2
                ChatComposablesKt.SelectableList(
                    selected,
                    onSelect,
                    composer,
                    o2.y_2.G(1)
                )
            }
            7 -> {
                val kycRespuesta = this.arg1 as KycRespuesta
                val onAction = this.arg2 as (Any?) -> Unit
                val composer = first as o2.r_2
                KycScreensKt.showLivenessFeedback(
                    kycRespuesta,
                    onAction,
                    composer,
                    o2.y_2.G(49)
                )
            }
            10 -> {
                val context = this.arg1 as Context
                val mutableState = this.arg2 as o2.b1_2<Any?>
                val composer = first as o2.r_2
                // The guard passes T two values built from flags: bit 0, and whether the low two
                // bits differ from 2. For flags = 2 it gets (0, false); for flags = 3 it gets (1,
                // true). When T returns false the branch only calls W. Variants 12, 15, 16, 18 and
                // else use the same guard.
                val flags = second as Int
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    val changed = composer.h(context)
                    var rememberedValue =
                        composer.Q()
                    // The ResetNewsFlag callback is rebuilt only when h(context) reports a change
                    // or Q() returns the o2.l_2.a sentinel. Otherwise the instance stored earlier
                    // by m0 is reused, so the mutableState it captured stays in use until context
                    // changes.
                    if (changed || rememberedValue == o2.l_2.a) {
                        rememberedValue =
                            ResetNewsFlag(context, mutableState, 1)
                        composer.m0(
                            rememberedValue
                        )
                    }
                    k2.c7_2.j(
                        rememberedValue as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        MainScreens.composableLambda59194272,
                        composer,
                        805306368,
                        510
                    )
                } else {
                    composer.W()
                }
            }
            11 -> {
                val owner = this.arg1 as androidx.lifecycle.x_2
                val onNavigate = this.arg2 as (Any?) -> Unit
                val composer = first as o2.r_2
                AppScreensKt.NavigationRoute(owner, onNavigate, composer, o2.y_2.G(391))
            }
            12 -> {
                val counter = this.arg1 as o2.g1_2
                val commentState = this.arg2 as o2.b1_2<Any?>
                val composer = first as o2.r_2
                val flags = second as Int
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    // Outer column
                    val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                    // columnHash is computed before the node is opened and later compared with
                    // Q(). ga.c_2.s runs only when S is true or the stored value differs, so an
                    // unchanged hash skips that call.
                    val columnHash = java.lang.Long.hashCode(composer.T)
                    val columnLocals = composer.l()
                    val modifier = a3.n_2.P
                    val columnModifier = a3.a_2.c(modifier, composer)
                    val nodeConstructor = z3.j_2.b
                    // Each node follows the same order: g0, then k(nodeConstructor) when S is true
                    // or p0 otherwise, then the policy, locals, hash and modifier through the
                    // z3.j_2 setters. The row repeats this with its own values, and the two later
                    // q(true) calls close the row and then the column.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = z3.j_2.f
                    o2.y_2.D(columnPolicy, setPolicy, composer)
                    val setLocals = z3.j_2.e
                    o2.y_2.D(columnLocals, setLocals, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != columnHash) {
                        ga.c_2.s(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = z3.j_2.d
                    o2.y_2.D(columnModifier, setModifier, composer)
                    // Row with the five options
                    val rowPolicy = s1.c1_2.a(s1.i_2.a, a3.d_2.Y, composer, 0)
                    val rowHash = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.l()
                    val rowModifier = a3.a_2.c(modifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(rowPolicy, setPolicy, composer)
                    o2.y_2.D(rowLocals, setLocals, composer)
                    if (composer.S || composer.Q() != rowHash) {
                        ga.c_2.s(rowHash, composer, rowHash, setHash)
                    }
                    o2.y_2.D(rowModifier, setModifier, composer)
                    // c0 opens a group around the loop, and the q(false) right after the loop
                    // closes it. The row's node is then closed by the first q(true), so these
                    // calls must stay paired in this order.
                    composer.c0(1856303403)
                    val it: og.c_2 = og.d_2(1, 5, 1).iterator()
                    val empty = o2.l_2.a
                    while (it.R) {
                        // Each index gets its own cached IndexSelector, rebuilt when d(index)
                        // reports a change or Q() returns the sentinel. Each also gets its own
                        // content from RatingOption(index, counter), wrapped by w2.i_2.d under the
                        // fixed key 2112435631. counter is shared by every option.
                        val index = it.nextInt()
                        val changed = composer.d(index)
                        var rememberedValue =
                            composer.Q()
                        if (changed || rememberedValue == empty) {
                            rememberedValue =
                                IndexSelector(index, counter, 1)
                            composer.m0(
                                rememberedValue
                            )
                        }
                        k2.c7_2.f(
                            rememberedValue as () -> Unit,
                            null,
                            false,
                            null,
                            w2.i_2.d(2112435631, RatingOption(index, counter), composer),
                            composer,
                            196608,
                            30
                        )
                    }
                    composer.q(false)
                    composer.q(true)
                    // commentState must hold a String here; a null or any other value makes this
                    // cast throw before the field is drawn.
                    val comment = commentState.value as String
                    var rememberedValue = composer.Q()
                    // Unlike the other cached values, this one has no change check. The
                    // InputStateUpdater built on the first pass, with commentState and 5, is
                    // reused for as long as Q() returns it.
                    if (rememberedValue == empty) {
                        rememberedValue = InputStateUpdater(commentState, 5)
                        composer.m0(rememberedValue)
                    }
                    // The field shows comment under the fixed label "Comentario (opcional)" and
                    // writes edits through the cached updater.
                    ItemComposables.SelectableField(
                        comment,
                        rememberedValue as (Any?) -> Unit,
                        "Comentario (opcional)", null, 0, false, 0, null,
                        false, composer, 432, 504
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            13 -> {
                val dispatcher = this.arg1 as kb.bb_2
                val writer = this.arg2 as o2.g2
                val index = first as Int
                // first is used as an Int index, and second is matched by type. A value of none of
                // the three types falls through and nothing happens.
                if (second is o2.j_2) {
                    (dispatcher.f as q2.e_2).b(second)
                } else if (second is o2.y1_2) {
                    // An o2.y1_2 whose a is an o2.n_2 is skipped entirely. Otherwise o2.s_2.f
                    // receives writer and index before dispatcher.d gets the object. The o2.s1_2
                    // case below keeps the same order before calling c on it.
                    if (second.a !is o2.n_2) {
                        o2.s_2.f(writer, index, second)
                        dispatcher.d(second)
                    }
                } else if (second is o2.s1_2) {
                    o2.s_2.f(writer, index, second)
                    second.c()
                }
            }
            14 -> {
                val screenState = this.arg1 as MainScreenState
                val onClick = this.arg2 as () -> Unit
                val composer = first as o2.r_2
                MainScreenKt.MainScreen(screenState, onClick, composer, o2.y_2.G(1))
            }
            15 -> {
                val icon = this.arg1 as n3.f_2
                val description = this.arg2 as String
                val composer = first as o2.r_2
                val flags = second as Int
                // Draws icon with description through k2.m4_2.b only when T allows; both captured
                // values are passed unchanged.
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    k2.m4_2.b(
                        icon,
                        description,
                        null,
                        0L,
                        composer,
                        0,
                        12
                    )
                } else {
                    composer.W()
                }
            }
            16 -> {
                val controller = this.arg2 as w6.v_2
                val counter = this.arg1 as o2.g1_2
                val composer = first as o2.r_2
                val flags = second as Int
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    // Only a counter whose e() is 0 gets the button; any other value opens the
                    // empty group 368745560 instead. Both paths meet at q(false), so each c0 is
                    // closed exactly once.
                    if (counter.e() == 0) {
                        composer.c0(12101482)
                        val changedInstance = composer.f(controller)
                        var rememberedValue =
                            composer.Q()
                        // NavigateAction(controller, 13) is rebuilt when f(controller) reports a
                        // new instance or Q() returns the sentinel. The button also takes
                        // PaletteHolder.palette().accent and AgreementSingletons.disputeReasons as
                        // read on this pass.
                        if (changedInstance || rememberedValue == o2.l_2.a) {
                            rememberedValue = NavigateAction(controller, 13)
                            composer.m0(
                                rememberedValue
                            )
                        }
                        k2.g4_2.b(
                            rememberedValue as () -> Unit,
                            null,
                            null,
                            PaletteHolder.palette().accent,
                            0L,
                            null,
                            AgreementSingletons.disputeReasons,
                            composer,
                            12582912,
                            118
                        )
                    } else {
                        composer.c0(368745560)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
            }
            17 -> {
                val onClick = this.arg1 as () -> Unit
                val content = this.arg2 as (Any?, Any?) -> Any?
                val composer = first as o2.r_2
                AgreementScreensKt.showNotAgreedSection(onClick, content, composer, o2.y_2.G(7))
            }
            18 -> {
                val uiService = this.arg1 as a4.r1_2
                val items = this.arg2 as List<*>
                val composer = first as o2.r_2
                val flags = second as Int
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    // Uses or rather than ||, so h is called for both uiService and items on every
                    // pass, even when the first already reports a change.
                    val changed = composer.h(uiService) or
                            composer.h(items)
                    var rememberedValue =
                        composer.Q()
                    if (changed || rememberedValue == o2.l_2.a) {
                        // The callback is an ActionLambda with variant 22 holding uiService and
                        // items, so a new one is made whenever either of them changes.
                        rememberedValue = ActionLambda(
                            22,
                            uiService,
                            items
                        )
                        composer.m0(
                            rememberedValue
                        )
                    }
                    k2.c7_2.j(
                        rememberedValue as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        null,
                        SettingsScreens.lambda16,
                        composer,
                        805306368,
                        510
                    )
                } else {
                    composer.W()
                }
            }
            else -> {
                val label = this.arg1 as String
                val verifiedState = this.arg2 as o2.b1_2<Any?>
                val composer = first as o2.r_2
                val flags = second as Int
                if (composer.T(flags and 1, (flags and 3) != 2)) {
                    // The text is the prefix plus label. With label "correo", an unverified
                    // verifiedState gives "Verificar correo" and a verified one gives "Cambiar
                    // correo"; the trailing space in each prefix separates the words.
                    val prefix = if (SettingsScreens.isVerified(verifiedState)) "Cambiar " else "Verificar "
                    k2.ba_2.b(
                        prefix + label,
                        null,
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
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.W()
                }
            }
        }
        // Every variant returns Unit to the caller, including those that only cause side effects.
        return Unit
    }
}

/*
 * Renders one row of a lazy list for four kinds of item, picked by kind: contacts (0), the
 * reactions on a message (1), call history entries (2) and blocked users (any other value, which
 * the secondary constructor sets as 3). The list code calls invoke with the item scope, the index,
 * the composer and the changed flags. Invoke reads items[index] and casts scope, arg1 and arg2 to
 * the types its branch needs. Each branch first computes dirty flags and may skip the row. It then
 * rebuilds its click lambdas only when the values they capture report a change, and finally lays
 * out the row.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import app.calls.CallHistoryItems
import app.ui.blocked.BlockedLambdas
import app.ui.screens.ChatActionLambda
import app.chat.ui.ListRowAction as ScreenLambda
import app.chat.ui.ChatViewModel as ChatController
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import com.galbelia.app.datos.Bloqueado
import com.galbelia.app.datos.Contacto
import com.galbelia.app.datos.LlamadaHistorial
import com.galbelia.app.datos.Mensaje
import com.galbelia.app.datos.ReaccionDetalle
import app.sticker.ba_2
import app.sticker.c7_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.support2.d7_2
import kotlin.jvm.internal.Lambda
import java.util.ArrayList

/**
 * The fields are untyped so that one class can serve every kind. A value of the wrong type for the
 * chosen kind fails with a cast error only when invoke runs, not when the object is built.
 */
class ChatListItems(
    val items: List<*>,
    val scope: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val kind: Int,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * This constructor takes arg2 before arg1 and always selects the blocked-user branch (kind 3).
     * That branch hands them to ChatActionLambda as arg2 then arg1, so the lambda receives them in
     * the order the caller gave them here.
     */
    constructor(items: List<*>, scope: ug.w_2, arg2: o2.b1_2<*>, arg1: o2.b1_2<*>) : this(items, scope, arg1, arg2, 3)

    /**
     * In every branch, a is the item scope, b the index, c the composer and d the changed flags,
     * and all four are cast the same way.
     */
    override fun invoke(a: Any?, b: Any?, c: Any?, d: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val _this = a as androidx.compose.foundation.lazy.a_2
                val index = (b as Number).toInt()
                val composer = c as o2.r_2
                val changed = (d as Number).toInt()
                var dirty = changed
                // These two checks only fill bits that changed left at zero. For example, changed
                // = 0 with composer.f(_this) true and composer.d(index) false gives dirty = 4 | 16
                // = 20.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(_this)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // Skip the item when its inputs did not change
                if ((dirty and 0x93) == 146 && composer.F()) {
                    composer.W()
                } else {
                    // In this kind every element of items must be a Contacto, and an index outside
                    // items throws.
                    val contacto = this.items[index] as Contacto
                    composer.c0(1837976322)
                    val block = composer.f(contacto)
                    var it = composer.Q();
                    // Only contacto is checked here. While the contact stays the same, a stored
                    // lambda keeps the scope, arg1 and arg2 it captured. A value equal to o2.l_2.a
                    // from composer.Q() also forces a new lambda.
                    if (block || it === o2.l_2.a) {
                        it = ChatActionLambda(contacto, this.scope as ug.w_2, this.arg1 as w6.v_2, this.arg2 as o2.b1_2<*>, 2)
                        composer.m0(it)
                    }
                    ContactItems.contactItem(contacto, null, it as Function0<*>?, composer, 0, 2)
                    composer.q(false)
                }
                Unit
            }

            1 -> {
                val _this = a as androidx.compose.foundation.lazy.a_2
                val index = (b as Number).toInt()
                val composer = c as o2.r_2
                val changed = (d as Number).toInt()
                // The fields mean different things in this kind: arg2 is an optional callback,
                // arg1 the message, and scope the chat controller rather than a ug.w_2.
                val onDone = this.arg2 as Function0<*>?
                val mensaje = this.arg1 as Mensaje
                val controller = this.scope as ChatController
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(_this)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.F()) {
                    composer.W()
                } else {
                    // This branch requires items to be an ArrayList, so another List type throws
                    // here even when its elements are ReaccionDetalle.
                    val reaccion = (this.items as ArrayList<*>).get(index) as ReaccionDetalle
                    composer.c0(-1552151130)
                    val companion = a3.n_2.P
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    val block = reaccion.soyYo
                    // Because soyYo may be null, comparing it with Boolean.TRUE treats null like
                    // false, and such a reaction gets the layout used for other people's
                    // reactions.
                    val isMine = block == java.lang.Boolean.TRUE
                    // The lambda is rebuilt when any of controller, mensaje or onDone reports a
                    // change. Using or instead of || runs all three checks on every pass.
                    val changedArgs = composer.h(controller) or composer.h(mensaje) or composer.f(onDone)
                    var it = composer.Q();
                    if (changedArgs || it === o2.l_2.a) {
                        it = ChatActionLambda2(controller, mensaje, onDone, 1)
                        composer.m0(it)
                    }
                    // The row modifier starts from full width and receives isMine together with
                    // the ChatActionLambda2 built above, then a_2.k is applied with 24 and 10.
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(fillWidth, isMine, null, null, it as Function0<*>?, 6),
                        24f,
                        10f
                    )
                    // Row: avatar, name column, reaction
                    val rowPolicy = s1.c1_2.a(s1.i_2.a, a3.d_2.Z, composer, 48)
                    // This hash is compared with composer.Q(), so ga.c_2.s runs only when
                    // composer.S is set or the two differ. The column below repeats the same steps
                    // with its own hash.
                    val hashCode = composer.T.hashCode()
                    val locals = composer.l()
                    val rowMaterialized = a3.a_2.c(rowModifier, composer)
                    val constructor = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = z3.j_2.f
                    o2.y_2.D(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = z3.j_2.e
                    o2.y_2.D(locals, setLocals, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != hashCode) {
                        ga.c_2.s(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = z3.j_2.d
                    o2.y_2.D(rowMaterialized, setModifier, composer)
                    // The avatar is always labelled with nombreMostrar, even for the user's own
                    // reaction, whose name line below shows Tú instead.
                    ItemComposables.avatar(null, reaccion.nombreMostrar, 40f, false, composer, 390, 8)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(companion, 12f), composer)
                    if (!(1.0f > 0.0)) {
                        a7.e_2.d("invalid weight 1.0; must be greater than zero")
                        return null
                    }
                    // Weight 1 with fill true gives the name column all the row width left over
                    // after the avatar, the spacer and the reaction text, so the reaction ends up
                    // at the row's end.
                    val element = LayoutWeightElement(1.0f, true)
                    // Column taking the remaining width
                    val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                    val hashCode1 = composer.T.hashCode()
                    val locals1 = composer.l()
                    val columnMaterialized = a3.a_2.c(element, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
                    o2.y_2.D(locals1, setLocals, composer)
                    if (composer.S || composer.Q() != hashCode1) {
                        ga.c_2.s(hashCode1, composer, hashCode1, setHash)
                    }
                    o2.y_2.D(columnMaterialized, setModifier, composer)
                    // The user's own reaction shows Tú (you), while others show nombreMostrar, or
                    // an empty string when it is null.
                    ba_2.b(
                        if (block == java.lang.Boolean.TRUE) "Tú" else reaccion.nombreMostrar ?: "",
                        null,
                        0L,
                        0L,
                        null,
                        n4.k_2.S,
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
                        196608,
                        0,
                        131038
                    )
                    // Only the user's own reaction gets a second line, the muted hint Toque para
                    // quitarla (tap to remove it).
                    if (block == java.lang.Boolean.TRUE) {
                        composer.c0(688135354)
                        ba_2.b(
                            "Toque para quitarla",
                            null,
                            PaletteHolder.colors().mutedText,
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
                            (composer.j(ia_2.a) as ha_2).l,
                            composer,
                            6,
                            0,
                            65530
                        )
                    } else {
                        // The else branch still calls composer.c0, with its own key, so the
                        // composer.q(false) after the if follows a c0 call in both cases.
                        composer.c0(-161683184)
                    }
                    composer.q(false)
                    composer.q(true)
                    // A null reaccion is drawn as an empty string in the last place of the row,
                    // after the weighted column.
                    val string = reaccion.reaccion ?: ""
                    ba_2.b(
                        string,
                        null,
                        0L,
                        d7_2.c(24),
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
                        3072,
                        0,
                        131062
                    )
                    composer.q(true)
                    composer.q(false)
                }
                Unit
            }

            2 -> {
                val _this = a as androidx.compose.foundation.lazy.a_2
                val index = (b as Number).toInt()
                val composer = c as o2.r_2
                val changed = (d as Number).toInt()
                // This kind reads scope as a View, arg1 as a Context and arg2 as o2.b1_2, which
                // differs from every other branch.
                val context = this.arg1 as Context
                val view = this.scope as View
                val state = this.arg2 as o2.b1_2<*>
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(_this)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.F()) {
                    composer.W()
                } else {
                    val llamadaHistorial = this.items[index] as LlamadaHistorial
                    composer.c0(1926069101)
                    // The modifier is derived from the item scope _this and handed to
                    // callHistoryItem, whereas kind 0 passes no modifier.
                    val modifier = androidx.compose.foundation.lazy.a_2.a(_this)
                    val block = composer.f(llamadaHistorial)
                    var it = composer.Q();
                    val empty = o2.l_2.a
                    if (block || it === empty) {
                        // Each of the three lambdas has its own check. This one depends only on
                        // llamadaHistorial, although it also captures state, so a stored one keeps
                        // the state it was built with.
                        it = ScreenLambda(18, llamadaHistorial, state)
                        composer.m0(it)
                    }
                    val it2 = it as Function0<*>?;
                    // The second lambda is rebuilt when view or the entry reports a change, and
                    // the third when the entry or context does. A value equal to empty also forces
                    // a rebuild for each of them.
                    val block2 = composer.h(view) or composer.f(llamadaHistorial);
                    var it3 = composer.Q();
                    if (block2 || it3 === empty) {
                        it3 = ChatActionLambda2(view, llamadaHistorial, state, 4)
                        composer.m0(it3)
                    }
                    val it4 = it3 as Function0<*>?;
                    val block3 = composer.f(llamadaHistorial) or composer.h(context);
                    var it5 = composer.Q();
                    if (block3 || it5 === empty) {
                        it5 = ScreenLambda(19, llamadaHistorial, context)
                        composer.m0(it5)
                    }
                    // The lambdas are passed in the order they were built: the ScreenLambda with
                    // 18, the ChatActionLambda2, then the ScreenLambda with 19.
                    CallHistoryItems.callHistoryItem(llamadaHistorial, modifier, it2, it4, it5 as Function0<*>?, composer, 0)
                    composer.q(false)
                }
                Unit
            }

            else -> {
                val _this = a as androidx.compose.foundation.lazy.a_2
                val index = (b as Number).toInt()
                val composer = c as o2.r_2
                val changed = (d as Number).toInt()
                // In this kind scope must be a ug.w_2 that goes to the unblock lambda, and arg1
                // and arg2 are only forwarded to that lambda.
                val launchScope = this.scope as ug.w_2
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (composer.f(_this)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.F()) {
                    composer.W()
                } else {
                    // In this kind every element of items must be a Bloqueado.
                    val bloqueado = this.items[index] as Bloqueado
                    composer.c0(-1613267063)
                    // The name is built by xf.k_2.D from nombres and apellidos, with " " as the
                    // second argument. The same string labels the avatar and the first text line,
                    // so the two always match.
                    val string = xf.k_2.D(xf.j_2.q(arrayOf(bloqueado.nombres, bloqueado.apellidos)), " ", null, null, null, 62)
                    val companion = a3.n_2.P
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.c(companion, 1.0f),
                        20f,
                        10f
                    )
                    // Row: avatar, name column, unblock button
                    val rowPolicy = s1.c1_2.a(s1.i_2.a, a3.d_2.Z, composer, 48)
                    val hashCode = composer.T.hashCode()
                    val locals = composer.l()
                    val rowMaterialized = a3.a_2.c(rowModifier, composer)
                    val constructor = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = z3.j_2.f
                    o2.y_2.D(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = z3.j_2.e
                    o2.y_2.D(locals, setLocals, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != hashCode) {
                        ga.c_2.s(hashCode, composer, hashCode, setHash)
                    }
                    val setModifier = z3.j_2.d
                    o2.y_2.D(rowMaterialized, setModifier, composer)
                    // Unlike the reaction row, no size of 40 is passed here: 0.0 goes in with the
                    // flags 6 and 12.
                    ItemComposables.avatar(null, string, 0.0f, false, composer, 6, 12)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(companion, 12f), composer)
                    if (!(1.0f > 0.0)) {
                        a7.e_2.d("invalid weight 1.0; must be greater than zero")
                        return null
                    }
                    val element = LayoutWeightElement(1.0f, true)
                    // Column taking the remaining width
                    val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                    val hashCode1 = composer.T.hashCode()
                    val locals1 = composer.l()
                    val columnMaterialized = a3.a_2.c(element, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(columnPolicy, setMeasurePolicy, composer)
                    o2.y_2.D(locals1, setLocals, composer)
                    if (composer.S || composer.Q() != hashCode1) {
                        ga.c_2.s(hashCode1, composer, hashCode1, setHash)
                    }
                    o2.y_2.D(columnMaterialized, setModifier, composer)
                    ba_2.b(
                        string,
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
                    // A null torokey gives an empty second line, which is still drawn in
                    // mutedText.
                    val string2 = bloqueado.torokey ?: ""
                    ba_2.b(
                        string2,
                        null,
                        PaletteHolder.colors().mutedText,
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
                        (composer.j(ia_2.a) as ha_2).k,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // This composer.q(true) comes after both text calls, so the button that
                    // follows sits in the row beside the column, as the row comment above lists.
                    composer.q(true)
                    // The unblock lambda is rebuilt only when bloqueado or launchScope report a
                    // change, or when the stored value is o2.l_2.a. Because arg2 and arg1 are not
                    // checked, new values for them reach the lambda only together with one of
                    // those changes.
                    val block = composer.f(bloqueado) or composer.h(launchScope);
                    var it = composer.Q();
                    if (block || it === o2.l_2.a) {
                        it = ChatActionLambda(bloqueado, launchScope, this.arg2 as o2.b1_2<*>, this.arg1 as o2.b1_2<*>)
                        composer.m0(it)
                    }
                    // The button gets the lambda above as its action and
                    // BlockedLambdas.unblockButtonContent as its content. The other arguments are
                    // left as null or false.
                    c7_2.j(
                        it as Function0<*>?,
                        null,
                        false,
                        null,
                        null,
                        null,
                        BlockedLambdas.unblockButtonContent,
                        composer,
                        805306368,
                        510
                    )
                    composer.q(true)
                    composer.q(false)
                }
                Unit
            }
        }
    }
}

/*
 * Each instance runs one of many small content bodies, chosen by the index given at construction,
 * and reads `state.value` under the type that body expects. `invoke` casts the three untyped
 * arguments for the chosen case, passes the changed bits to `composer.T`, and emits content only
 * when that call returns true; otherwise it calls `composer.W`. Every click or select action
 * follows one pattern. The action is built only when `composer.Q()` returns the shared empty
 * marker, or when a key check through `f` or `d` reports true, and the new action is passed to
 * `m0`. Otherwise the value from `Q` is cast and reused. Case 28 builds the whole appearance
 * settings page from `ChatSettings`, `Backgrounds`, `RemoteConfig` and the SDK level. The default
 * case nests a new instance with index 28 inside `ItemComposables.SettingsPage`, so both get the
 * same state object.
 */
package app.ui.screens

import android.net.Uri
import android.os.Build


import app.agreement.ui.SetStateAction as PickerStateAction
import app.agreement.ui.disputeReasons
import app.chat.ui.FlagToggleAction
import app.chat.ui.LabelContent2
import app.chat.ui.SetStateAction
import app.help.dataRightsOptions
import app.kyc.documentTypes
import app.ledger.ui.CuadernoScreens
import app.ledger.ui.InputStateSetter
import app.chat.AppHelpers
import app.chat.ChatSettings
import app.chat.RemoteConfig
import app.ui.screens.AppearanceToggleAction as ActionFunction
import app.actions2.LabelContent
import app.ui.screens.ComboSelectAction as SwitchLambda
import app.ui3.Backgrounds
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.ui3.SettingUpdater
import app.ui3.UiComponents
import app.ui.settingsCallback
import app.core.support.ProviderSupplier
import verification.PreferenceSaver as ChatSettingsRow
import verification.contents.SettingsScreens

import app.sticker.ba_2
import app.sticker.c8_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.sticker.j8_2
import app.sticker.m4_2
import app.sticker.u3_2

import app.support2.c7_2
import app.support2.da_2
import app.support2.ea_2
import app.support2.ga_2
import app.support2.gb_2
import app.support2.i9_2
import app.support2.ja
import app.support2.l9_2
import app.support2.la_2
import app.support2.m9_2
import app.support2.ma_2
import app.support2.o7_2
import app.support2.s7_2
import app.support2.x7_2

import kotlin.math.abs

/**
 * Composable lambda bodies shared through one class; [index] picks the body and [state] is the value it reads.
 */
class ScreenLambda(val state: o2.b1_2<*>, val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each case casts `scopeArg`, `composerArg` and `changedArg` itself, and the types differ by
     * case. Passing arguments meant for a different index throws at the first cast, before
     * anything is emitted. The value of `state` is also read with a case-specific type (`String?`,
     * `String`, `Boolean`, `Number`, `List`, `Uri?` or `o4.x_2`), so one state object only fits
     * the indexes that agree on its type.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Every cached action below is compared against this marker. A `Q()` result equal to it
        // means nothing usable has been stored yet, so a fresh action is created and handed to
        // `m0`.
        val empty = o2.l_2.a
        // Every layout, padding, size and spacer helper in this method takes this value as its
        // first argument, so each modifier chain below starts from it.
        val companion = a3.n_2.P
        // Each case returns this variable, and it starts as `Unit`, so callers receive `Unit` from
        // every case that completes normally.
        var result: Any? = Unit
        // Indexes 0 to 28 have their own cases. Any other value, for example 29 or -1, falls into
        // the final `else` case, which builds the settings page by nesting index 28.
        return when (index) {
            // Shows the header text from `state.value`. While that value is null, it also adds a
            // 220-tall placeholder block and a skeleton list of three rows under the header.
            0 -> {
                val scope = scopeArg as s1.s_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                // The same gate opens most cases. With `changedFlags` = 16, the mask gives 16 and
                // 0x11 = 16, so the second argument is false. With 0 or 17 the result is 0 or 17,
                // which is not 16, so it is true. The first argument is the lowest bit: 0 for 16
                // and 1 for 17. Only a true return from `T` leads to content; false leads to `W`
                // in the `else` branch.
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    // `SectionHeader` receives the value even when it is null. The null test after
                    // it only adds the loading placeholders; it does not replace the header.
                    ItemComposables.SectionHeader(state.value as String?, composer, 0)
                    if ((state.value as String?) == null) {
                        // Each side of this `if` passes its own constant to `c0`, and both sides
                        // are followed by the single `q(false)` after the `if`. Adding a third
                        // path needs its own `c0` call so the pairing with that `q(false)` stays
                        // one to one.
                        composer.c0(-2121510828)
                        // The placeholder size 220 and the three skeleton rows are what separate
                        // this case from index 3, which uses 120 and four rows with different flag
                        // integers.
                        UiComponents.PlaceholderBlock(220, androidx.compose.foundation.layout.c_2.c(companion, 1.0F), 0.0F, composer, 54, 4)
                        UiComponents.showSkeletonList(3, false, composer, 6, 2)
                    } else {
                        composer.c0(2142676475)
                    }
                    composer.q(false)
                } else {
                    // Reached when `T` returned false, as in the changedFlags = 16 example above;
                    // no content calls run on this path.
                    composer.W()
                }
                result
            }

            // A `true` value shows "..." and `false` shows "Buscar". A null value fails the cast
            // to non-null `Boolean` and throws.
            1 -> {
                val scope = scopeArg as s1.e1_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    // Only the first argument depends on state. Every other slot is a fixed
                    // default, so this case differs from indexes 13, 22 and 23 only in which text
                    // it picks.
                    ba_2.b(
                        if (state.value as Boolean) "..." else "Buscar", null, 0L, 0L, null, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.W()
                }
                result
            }

            // Wraps the header from `state.value` in a column built by hand, with 20f and 0.0F
            // padding values applied to the base modifier.
            2 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    val padded = androidx.compose.foundation.layout.a_2.l(companion, 20f, 0.0F, 2)
                    val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = a3.a_2.c(padded, composer)
                    val factory = z3.j_2.b
                    // The block always calls `g0` first and then picks `k(factory)` when
                    // `composer.S` is true or `p0` otherwise. The same order recurs in every
                    // layout block below and must be kept when adding one.
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    // The policy, the locals from `composer.l()` and the materialised modifier are
                    // each passed to `o2.y_2.D` with their own `z3.j_2` member (`f`, `e`, then
                    // `d`). The hash step sits between the second and third call, as in every
                    // block here.
                    o2.y_2.D(columnPolicy, z3.j_2.f, composer)
                    o2.y_2.D(locals, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ga.c_2.s(keyHash, composer, keyHash, setHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    ItemComposables.SectionHeader(state.value as String?, composer, 0)
                    // This `q(true)` is the counterpart of the `g0` block opened above. A block
                    // opened without a matching `q(true)` leaves the calls out of step for
                    // everything emitted afterwards.
                    composer.q(true)
                } else {
                    composer.W()
                }
                result
            }

            // The same shape as index 0 with smaller placeholders: a 120 placeholder block and
            // four skeleton rows while the header text is null.
            3 -> {
                val scope = scopeArg as s1.s_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    ItemComposables.SectionHeader(state.value as String?, composer, 0)
                    if ((state.value as String?) == null) {
                        composer.c0(-1077883373)
                        UiComponents.PlaceholderBlock(120, androidx.compose.foundation.layout.c_2.c(companion, 1.0F), 0.0F, composer, 54, 4)
                        // Unlike index 0, this call passes 54 and 0 as its trailing integers
                        // instead of 6 and 2. Those integers travel with the call, so copy them
                        // together with the arguments.
                        UiComponents.showSkeletonList(4, false, composer, 54, 0)
                    } else {
                        composer.c0(-1106273142)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
                result
            }

            // Builds a row with an icon, a 12f spacer and a text column. The column shows a count
            // of items awaiting confirmation, read as a `Number` from `state.value`, plus a fixed
            // description.
            4 -> {
                val scope = scopeArg as s1.s_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    val padded = androidx.compose.foundation.layout.a_2.j(companion, 16f)
                    val centerVertically = a3.d_2.Z
                    val rowPolicy = s1.c1_2.a(s1.i_2.a, centerVertically, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = a3.a_2.c(padded, composer)
                    val factory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    // The `z3.j_2` members are kept in locals because the nested column below
                    // passes the same ones to `o2.y_2.D` and `ga.c_2.s`. Both blocks must use
                    // identical members in the same order.
                    val setPolicy = z3.j_2.f
                    o2.y_2.D(rowPolicy, setPolicy, composer)
                    val setLocals = z3.j_2.e
                    o2.y_2.D(locals, setLocals, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ga.c_2.s(keyHash, composer, keyHash, setHash)
                    }
                    val setModifier = z3.j_2.d
                    o2.y_2.D(materialized, setModifier, composer)
                    // The icon from `ga_2.b()` is tinted with the palette's `highlight` colour,
                    // which is read fresh on every pass through `PaletteHolder.current()`.
                    m4_2.b(ga_2.b(), null, null, PaletteHolder.current().highlight, composer, 48, 4)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(companion, 12f), composer)
                    if (1.0F > 0.0) {
                        // `Modifier.weight(1.0F, true)` gives the text column all width left in
                        // the row after the icon and the 12f spacer, so long text wraps inside the
                        // row instead of pushing past it.
                        val element = s1.f1_2.a.real.run { androidx.compose.ui.Modifier.weight(1.0F, true) }
                        val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, composer, 0)
                        val columnHash = java.lang.Long.hashCode(composer.T)
                        val columnLocals = composer.l()
                        // The nested column reuses the outer `factory` and the stored `z3.j_2`
                        // members. Only its policy, hash, locals and modifier are its own.
                        val columnModifier = a3.a_2.c(element, composer)
                        composer.g0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(columnPolicy, setPolicy, composer)
                        o2.y_2.D(columnLocals, setLocals, composer)
                        if (composer.S || composer.Q() != columnHash) {
                            ga.c_2.s(columnHash, composer, columnHash, setHash)
                        }
                        o2.y_2.D(columnModifier, setModifier, composer)
                        // A count of exactly 1 uses the singular literal. Any other count,
                        // including 0, goes through `o4.n_2.g` with the `" pagos por confirmar"`
                        // suffix. A `Double` value such as 1.7 becomes 1 after `toInt()` and so
                        // also gets the singular text.
                        val title = if ((state.value as Number).toInt() == 1) {
                            "1 pago por confirmar"
                        } else {
                            o4.n_2.g((state.value as Number).toInt(), " pagos por confirmar")
                        }
                        // The title reads typography member `h` and the description reads `k`.
                        // Both come from `composer.j(ia_2.a)` cast to `ha_2`, so a different
                        // object at that key would throw here.
                        val typography = ia_2.a
                        ba_2.b(
                            title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(typography) as ha_2).h, composer, 0, 0, 65534
                        )
                        // This secondary line is coloured with `textSecondary`. Its flag and mask
                        // integers (6 and 65530) differ from the title's because it passes a
                        // colour argument the title leaves at 0L.
                        ba_2.b(
                            "Los preparaste en Charlex Web. Toca para revisarlos y confirmarlos con tu huella.",
                            null, PaletteHolder.current().textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(typography) as ha_2).k, composer, 6, 0, 65530
                        )
                        // Two closings in a row: the first ends the inner column and the second
                        // ends the outer row. The order must mirror the opening order, inner block
                        // last opened, first closed.
                        composer.q(true)
                        composer.q(true)
                    } else {
                        a7.e_2.d("invalid weight 1.0; must be greater than zero")
                        result = null
                    }
                } else {
                    composer.W()
                }
                result
            }

            // Puts a fixed explanatory paragraph, padded by 20f, above the section header built
            // from `state.value`.
            5 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    val hintColor = PaletteHolder.current().textSecondary
                    ba_2.b(
                        "Los pagos que preparas en el computador llegan aqui. Nada sale de tu billetera hasta que lo confirmes con tu huella.",
                        androidx.compose.foundation.layout.a_2.j(companion, 20f), hintColor, 0L, null, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 54, 0, 131064
                    )
                    // The header comes after the paragraph in this case, while indexes 0, 3, 21,
                    // 25 and 26 show the header alone or first.
                    ItemComposables.SectionHeader(state.value as String?, composer, 0)
                } else {
                    composer.W()
                }
                result
            }

            // Builds a full-width clickable row with an archive icon and the label "Archivados".
            // The click action is built from `state`.
            6 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0F)
                    // Keyed on the state object itself. If the caller passes a different state
                    // instance, `LabelContent2` is rebuilt around it even though the stored action
                    // is not the empty marker.
                    val stateChanged = composer.f(state)
                    var onClick = composer.Q()
                    if (stateChanged || onClick == empty) {
                        onClick = LabelContent2(state, 6)
                        composer.m0(onClick)
                    }
                    // The click action is applied through `foundation.a_2.f` to the full-width
                    // modifier first. The 24f and 10f values from `layout.a_2.k` are applied to
                    // that result, so they sit inside the clickable modifier in the chain.
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(fullWidth, false, null, null, onClick as Function0<Unit>, 7),
                        24f, 10f
                    )
                    val centerVertically = a3.d_2.Z
                    val rowPolicy = s1.c1_2.a(s1.i_2.a, centerVertically, composer, 48)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = a3.a_2.c(rowModifier, composer)
                    val factory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(rowPolicy, z3.j_2.f, composer)
                    o2.y_2.D(locals, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ga.c_2.s(keyHash, composer, keyHash, setHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    // The icon is sized with 20f through `layout.c_2.m`, and a 22f spacer
                    // separates it from the label. The icon and the label share the
                    // `textSecondary` colour.
                    val archiveIcon = i9_2.g()
                    val iconColor = PaletteHolder.current().textSecondary
                    m4_2.b(archiveIcon, null, androidx.compose.foundation.layout.c_2.m(companion, 20f), iconColor, composer, 432, 0)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(companion, 22f), composer)
                    // `n4.k_2.S` fills the sixth slot here; the flag integer 196614 differs from
                    // the plain text calls because of that extra argument.
                    ba_2.b(
                        "Archivados", null, PaletteHolder.current().textSecondary, 0L, null, n4.k_2.S, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 196614, 0, 131034
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
                result
            }

            // `scope` here is the inner content lambda passed in by the caller. The case draws a
            // placeholder text when the query string is empty and then hands `scope` on to
            // `ga.c_2.r`.
            7 -> {
                val scope = scopeArg as Function2<*, *, *>
                val composer = composerArg as o2.r_2
                var changedFlags = changedArg as Int
                // If bits 1 and 2 are both clear, the code adds 4 when `composer.h(scope)` is true
                // and 2 otherwise. Example: changedArg 16 becomes 18 or 20.
                if (changedFlags and 6 == 0) {
                    changedFlags = changedFlags or (if (!composer.h(scope)) 2 else 4)
                }
                // The mask here is 0x13 (19). With 18, the mask gives 18 and 19 = 18, which is
                // false, so `W` runs. With 20, it gives 16, which is true, so the box is built.
                if (composer.T(changedFlags and 1, changedFlags and 0x13 != 18)) {
                    // The box policy is built from `a3.d_2.P` and false. Materialising `companion`
                    // itself means the box adds no padding or size of its own.
                    val boxPolicy = s1.n_2.e(a3.d_2.P, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = a3.a_2.c(companion, composer)
                    val factory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(boxPolicy, z3.j_2.f, composer)
                    o2.y_2.D(locals, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ga.c_2.s(keyHash, composer, keyHash, setHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    // The cast is to non-null `String`, so a null value throws. An empty string
                    // shows "Buscar emoji" in the `placeholder` colour with typography member `k`;
                    // any other text emits nothing here.
                    if ((state.value as String).length == 0) {
                        composer.c0(2094710103)
                        ba_2.b(
                            "Buscar emoji", null, PaletteHolder.current().placeholder, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                            0, (composer.j(ia_2.a) as ha_2).k, composer, 6, 0, 65530
                        )
                    } else {
                        composer.c0(481027500)
                    }
                    composer.q(false)
                    // Only bits 1 to 3 are forwarded. From 20 this gives 20 and 0xe = 4. The inner
                    // lambda is invoked after the placeholder, inside the same box, which is
                    // closed by the `true` passed here.
                    ga.c_2.r(changedFlags and 0xe, scope, composer, true)
                } else {
                    composer.W()
                }
                result
            }

            // Same box as index 7, but the emptiness test reads `.a.Q.length` on an `o4.x_2`
            // value. The placeholder says "Mensaje" and uses typography member `j`.
            8 -> {
                val scope = scopeArg as Function2<*, *, *>
                val composer = composerArg as o2.r_2
                var changedFlags = changedArg as Int
                if (changedFlags and 6 == 0) {
                    changedFlags = changedFlags or (if (!composer.h(scope)) 2 else 4)
                }
                if (composer.T(changedFlags and 1, changedFlags and 0x13 != 18)) {
                    val boxPolicy = s1.n_2.e(a3.d_2.P, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = a3.a_2.c(companion, composer)
                    val factory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(boxPolicy, z3.j_2.f, composer)
                    o2.y_2.D(locals, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ga.c_2.s(keyHash, composer, keyHash, setHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    // A value of another type throws here. Only an empty `.a.Q` shows the
                    // placeholder, so text typed into the field hides it on the next pass.
                    if ((state.value as o4.x_2).a.Q.length == 0) {
                        composer.c0(-1456383060)
                        ba_2.b(
                            "Mensaje", null, PaletteHolder.current().placeholder, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(ia_2.a) as ha_2).j, composer, 6, 0, 65530
                        )
                    } else {
                        composer.c0(2077741969)
                    }
                    composer.q(false)
                    ga.c_2.r(changedFlags and 0xe, scope, composer, true)
                } else {
                    composer.W()
                }
                result
            }

            // Emits an 8f spacer, a danger-coloured "Salir del grupo" action row and a 24f spacer.
            // The action toggles `state`, which must be a mutable state.
            9 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(companion, 8f), composer)
                    val leaveIcon = s7_2.b()
                    val dangerColor = PaletteHolder.current().danger
                    // Unlike index 6, no key is checked here. The `FlagToggleAction` built on the
                    // first pass keeps the state it captured for as long as `Q()` returns it.
                    var onLeave = composer.Q()
                    if (onLeave == empty) {
                        // The cast to `o2.MutableState` runs only on the first pass, so a
                        // non-mutable state fails when the row is first built, not on later
                        // passes.
                        onLeave = FlagToggleAction(state as o2.MutableState<*>, 9)
                        composer.m0(onLeave)
                    }
                    UiComponents.ActionRow(leaveIcon, "Salir del grupo", null, dangerColor, onLeave as Function0<Unit>, composer, 24624, 4)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(companion, 24f), composer)
                } else {
                    composer.W()
                }
                result
            }

            // The title is built from the list size: a list of two items gives "Esperan su
            // respuesta (2)". A null value or a non-List throws at the cast.
            10 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    ItemComposables.SectionTitle("Esperan su respuesta (" + (state.value as List<*>).size + ")", composer, 0)
                } else {
                    composer.W()
                }
                result
            }

            // Shows a "Personas" title and a row of three filter chips. `state.value` is the
            // selected chip's index, and the cached `InputStateSetter` writes back into the same
            // state.
            11 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    ItemComposables.SectionTitle("Personas", composer, 6)
                    // The chip order fixes the meaning of the stored index: 0 is "Todas", 1 is "Me
                    // deben" and 2 is "Debo". Reordering this list changes what existing stored
                    // values select.
                    val filters = listOf("Todas", "Me deben", "Debo")
                    // A `Number` such as 2 selects "Debo". Values outside 0..2 are passed on to
                    // `showChipRow` unchanged.
                    val selectedFilter = (state.value as Number).toInt()
                    var onSelect = composer.Q()
                    if (onSelect == empty) {
                        // Built once without a key, so the setter stays bound to the state
                        // captured on the first pass.
                        onSelect = InputStateSetter(state as o2.MutableState<*>, 3)
                        composer.m0(onSelect)
                    }
                    UiComponents.showChipRow(filters, selectedFilter, null, onSelect as Function1<Int, Unit>, composer, 3078, 4)
                } else {
                    composer.W()
                }
                result
            }

            // Shows one of two empty-state messages. `state.value` as an `Int` tells whether the
            // whole notebook is empty (0) or only the current filtered list.
            12 -> {
                val scope = scopeArg as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    UiComponents.EmptyState(
                        x7_2.a(),
                        if ((state.value as Number).toInt() == 0) "Su cuaderno esta vacio" else "Nadie en esta lista",
                        if ((state.value as Number).toInt() == 0) {
                            "Toque Anotar para empezar: por ejemplo, \"le fie 20.000 a Pedro\"."
                        } else {
                            null
                        },
                        null, null, null, composer, 0, 56
                    )
                } else {
                    composer.W()
                }
                result
            }

            // A null string shows "Elegir" and any non-null string, even an empty one, shows
            // "Cambiar".
            13 -> {
                val scope = scopeArg as s1.e1_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    ba_2.b(
                        if ((state.value as String?) == null) "Elegir" else "Cambiar", null, 0L, 0L, null, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.W()
                }
                result
            }

            // Emits four options in a fixed order, positions 0 to 3. `state.value` holds the
            // chosen position as a `Number`, and each option's action sets the state to its own
            // position.
            14 -> {
                val scope = scopeArg as s1.l0_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    listOf("Me debe (le fie o le preste)", "Yo le debo", "Me pago", "Yo le pague").forEachIndexed { position, label ->
                        val selected = (state.value as Number).toInt() == position
                        // Keyed on the loop position, so each option's `SetStateAction` is rebuilt
                        // if its position changes. The label text is not part of the key.
                        val positionChanged = composer.d(position)
                        var onSelect = composer.Q()
                        if (positionChanged || onSelect == empty) {
                            onSelect = SetStateAction(position, state, 1)
                            composer.m0(onSelect)
                        }
                        val onClick = onSelect as Function0<Unit>
                        // The label composable is wrapped by `w2.i_2.d` with a fixed constant and
                        // a `LabelContent` built from the option text and 14.
                        val labelContent = w2.i_2.d(-240823145, LabelContent(label, 14), composer)
                        // Colours come from `u3_2.a` with the palette's `onSurface` and `accent`,
                        // read on every pass, so theme changes reach these options without
                        // rebuilding the actions.
                        k2.c1_2.c(
                            selected, onClick, labelContent, null, false, null,
                            u3_2.a(PaletteHolder.current().onSurface, PaletteHolder.current().accent, composer), null,
                            null, composer, 384, 3832
                        )
                    }
                } else {
                    composer.W()
                }
                result
            }

            // Builds one option per pair in `CuadernoScreens.primaryOptions`. The pair's first
            // element is the stored key and the second is the visible label. Choosing an option
            // writes its key into the state.
            15 -> {
                val scope = scopeArg as s1.l0_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    for (option in CuadernoScreens.primaryOptions) {
                        // Both elements are cast to `String`, so a pair with any other element
                        // type throws when its option is emitted.
                        val key = option.first as String
                        val label = option.second as String
                        // Keys are non-null `String`s, so a null state value matches none of them
                        // and every option shows unselected.
                        val selected = (state.value as String?) == key
                        val keyChanged = composer.f(key)
                        var onSelect = composer.Q()
                        if (keyChanged || onSelect == empty) {
                            // The state must be a `MutableState<String?>`. The `SetTextAction` is
                            // keyed on the option's key, so renaming a key rebuilds its action.
                            onSelect = SetTextAction(key, state as androidx.compose.runtime.MutableState<String?>, 5)
                            composer.m0(onSelect)
                        }
                        k2.c1_2.c(
                            selected, onSelect as Function0<Unit>, w2.i_2.d(-615020040, LabelContent(label, 12), composer), null, false, null,
                            null, null, null, composer, 384, 4088
                        )
                    }
                } else {
                    composer.W()
                }
                result
            }

            // Same as index 15 but iterates `CuadernoScreens.secondaryOptions`, passes 4 to
            // `SetTextAction`, and uses its own wrapper constant and `LabelContent` tag 13.
            16 -> {
                val scope = scopeArg as s1.l0_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    for (option in CuadernoScreens.secondaryOptions) {
                        val key = option.first as String
                        val label = option.second as String
                        val selected = (state.value as String?) == key
                        val keyChanged = composer.f(key)
                        var onSelect = composer.Q()
                        if (keyChanged || onSelect == empty) {
                            onSelect = SetTextAction(key, state as androidx.compose.runtime.MutableState<String?>, 4)
                            composer.m0(onSelect)
                        }
                        k2.c1_2.c(
                            selected, onSelect as Function0<Unit>, w2.i_2.d(-67992241, LabelContent(label, 13), composer), null, false, null,
                            null, null, null, composer, 384, 4088
                        )
                    }
                } else {
                    composer.W()
                }
                result
            }

            // Same box and flag handling as index 7. The placeholder reads "Responder..." and is
            // coloured through `h3.q_2.c` with 0.7F.
            17 -> {
                val scope = scopeArg as Function2<*, *, *>
                val composer = composerArg as o2.r_2
                var changedFlags = changedArg as Int
                if (changedFlags and 6 == 0) {
                    changedFlags = changedFlags or (if (!composer.h(scope)) 2 else 4)
                }
                if (composer.T(changedFlags and 1, changedFlags and 0x13 != 18)) {
                    val boxPolicy = s1.n_2.e(a3.d_2.P, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = a3.a_2.c(companion, composer)
                    val factory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(boxPolicy, z3.j_2.f, composer)
                    o2.y_2.D(locals, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ga.c_2.s(keyHash, composer, keyHash, setHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    // A null value throws at the non-null cast. Only an empty string shows the
                    // placeholder.
                    if ((state.value as String).length == 0) {
                        composer.c0(-997770065)
                        ba_2.b(
                            "Responder...", null, h3.q_2.c(h3.q_2.d, 0.7F, 0.0F, 0.0F, 0.0F, 14), 0L, null, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066
                        )
                    } else {
                        composer.c0(-920188625)
                    }
                    composer.q(false)
                    ga.c_2.r(changedFlags and 0xe, scope, composer, true)
                } else {
                    composer.W()
                }
                result
            }

            // Same as index 17 with the text "Agregar una descripcion" and 0.6F in the `h3.q_2.c`
            // call.
            18 -> {
                val scope = scopeArg as Function2<*, *, *>
                val composer = composerArg as o2.r_2
                var changedFlags = changedArg as Int
                if (changedFlags and 6 == 0) {
                    changedFlags = changedFlags or (if (!composer.h(scope)) 2 else 4)
                }
                if (composer.T(changedFlags and 1, changedFlags and 0x13 != 18)) {
                    val boxPolicy = s1.n_2.e(a3.d_2.P, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = a3.a_2.c(companion, composer)
                    val factory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(boxPolicy, z3.j_2.f, composer)
                    o2.y_2.D(locals, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ga.c_2.s(keyHash, composer, keyHash, setHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    if ((state.value as String).length == 0) {
                        composer.c0(1066804327)
                        ba_2.b(
                            "Agregar una descripcion", null, h3.q_2.c(h3.q_2.d, 0.6F, 0.0F, 0.0F, 0.0F, 14), 0L,
                            null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066
                        )
                    } else {
                        composer.c0(-1324904318)
                    }
                    composer.q(false)
                    ga.c_2.r(changedFlags and 0xe, scope, composer, true)
                } else {
                    composer.W()
                }
                result
            }

            // Shows whether the automatic photo setting is on, as read from a non-null `Boolean`
            // state. The text names the action a tap would take next.
            19 -> {
                val scope = scopeArg as s1.e1_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    // A `true` value gives the "activada" wording that invites turning it off. A
                    // `false` value gives the "apagada" wording. A null value throws.
                    ba_2.b(
                        if (state.value as Boolean) "Foto automatica: activada (tocar para apagar)"
                        else "Foto automatica: apagada (tocar para activar)", null,
                        h3.q_2.c(h3.q_2.d, 0.8F, 0.0F, 0.0F, 0.0F, 14), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 384, 0, 131066
                    )
                } else {
                    composer.W()
                }
                result
            }

            // Same option pattern as index 15, iterating `documentTypes`. The selected key is
            // written by `SetTextAction` with 8.
            20 -> {
                val scope = scopeArg as s1.l0_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    for (option in documentTypes) {
                        val key = option.first as String
                        val label = option.second as String
                        val selected = (state.value as String?) == key
                        val keyChanged = composer.f(key)
                        var onSelect = composer.Q()
                        if (keyChanged || onSelect == empty) {
                            onSelect = SetTextAction(key, state as androidx.compose.runtime.MutableState<String?>, 8)
                            composer.m0(onSelect)
                        }
                        k2.c1_2.c(
                            selected, onSelect as Function0<Unit>, w2.i_2.d(-1667357257, LabelContent(label, 16), composer), null, false, null,
                            null, null, null, composer, 384, 4088
                        )
                    }
                } else {
                    composer.W()
                }
                result
            }

            // Emits only the section header from a nullable string state, with no loading
            // placeholder. Indexes 25 and 26 do the same.
            21 -> {
                val scope = scopeArg as s1.s_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    ItemComposables.SectionHeader(state.value as String?, composer, 0)
                } else {
                    composer.W()
                }
                result
            }

            // An icon from `l9_2.b()` is followed by text. The label depends on whether a `Uri` is
            // already attached: null gives " Adjuntar captura o PDF", and any `Uri` gives "
            // Cambiar adjunto".
            22 -> {
                val scope = scopeArg as s1.e1_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    m4_2.b(l9_2.b(), null, null, 0L, composer, 48, 12)
                    // No spacer sits between the icon and this text. The leading space in each
                    // label is the only gap between them, so keep it when editing the wording.
                    ba_2.b(
                        if ((state.value as Uri?) == null) " Adjuntar captura o PDF" else " Cambiar adjunto", null, 0L, 0L, null,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.W()
                }
                result
            }

            // Shorter variant of index 22: " Adjuntar" when the `Uri` is null and " Cambiar"
            // otherwise, with the same leading space.
            23 -> {
                val scope = scopeArg as s1.e1_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    m4_2.b(l9_2.b(), null, null, 0L, composer, 48, 12)
                    ba_2.b(
                        if ((state.value as Uri?) == null) " Adjuntar" else " Cambiar", null, 0L, 0L, null, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                } else {
                    composer.W()
                }
                result
            }

            // Same option pattern as index 15 over `dataRightsOptions`, with `SetTextAction` tag
            // 10 and `LabelContent` tag 17.
            24 -> {
                val scope = scopeArg as s1.l0_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    for (option in dataRightsOptions) {
                        val key = option.first as String
                        val label = option.second as String
                        val selected = (state.value as String?) == key
                        val keyChanged = composer.f(key)
                        var onSelect = composer.Q()
                        if (keyChanged || onSelect == empty) {
                            onSelect = SetTextAction(key, state as androidx.compose.runtime.MutableState<String?>, 10)
                            composer.m0(onSelect)
                        }
                        k2.c1_2.c(
                            selected, onSelect as Function0<Unit>, w2.i_2.d(-1915451009, LabelContent(label, 17), composer), null, false, null,
                            null, null, null, composer, 384, 4088
                        )
                    }
                } else {
                    composer.W()
                }
                result
            }

            // Identical to index 21: the header from a nullable string, nothing else.
            25 -> {
                val scope = scopeArg as s1.s_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    ItemComposables.SectionHeader(state.value as String?, composer, 0)
                } else {
                    composer.W()
                }
                result
            }

            // Identical to indexes 21 and 25.
            26 -> {
                val scope = scopeArg as s1.s_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    ItemComposables.SectionHeader(state.value as String?, composer, 0)
                } else {
                    composer.W()
                }
                result
            }

            // Same option pattern as index 15 over `disputeReasons`, with `SetTextAction` tag 11
            // and `LabelContent` tag 25.
            27 -> {
                val scope = scopeArg as s1.l0_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    for (option in disputeReasons) {
                        val key = option.first as String
                        val label = option.second as String
                        val selected = (state.value as String?) == key
                        val keyChanged = composer.f(key)
                        var onSelect = composer.Q()
                        if (keyChanged || onSelect == empty) {
                            onSelect = SetTextAction(key, state as androidx.compose.runtime.MutableState<String?>, 11)
                            composer.m0(onSelect)
                        }
                        k2.c1_2.c(
                            selected, onSelect as Function0<Unit>, w2.i_2.d(-623077736, LabelContent(label, 25), composer), null, false, null,
                            null, null, null, composer, 384, 4088
                        )
                    }
                } else {
                    composer.W()
                }
                result
            }

            // Builds the full appearance page as a sequence of titled sections: theme, colour
            // combinations, accent and bubble colours, an optional wallpaper-colour switch, a
            // reset button, font, font size, chat backgrounds and optional chat suggestions. Most
            // sections read `ChatSettings` directly rather than `state`. `state` is only used, as
            // a `MutableState`, by the two colour picker actions.
            28 -> {
                val scope = scopeArg as s1.s_2
                val composer = composerArg as o2.r_2
                val changedFlags = changedArg as Int
                // These alignments are read before the changed-bits gate, so they are fetched even
                // on passes that end in `W`. Each is used by several blocks later in the case.
                val columnAlignStart = a3.d_2.b0
                val rowAlignCenter = a3.d_2.Z
                val columnAlignCenter = a3.d_2.c0
                val rowAlignTop = a3.d_2.Y
                if (composer.T(changedFlags and 1, changedFlags and 0x11 != 16)) {
                    ItemComposables.SectionTitle("Tema", composer, 6)
                    val smallGap = 8f
                    // The theme row spaces its items 8f apart. The same 8f value is reused as both
                    // gaps of the three flow-style calls further down.
                    val themeRowPolicy = s1.c1_2.a(s1.i_2.g(smallGap), rowAlignTop, composer, 6)
                    val themeRowHash = java.lang.Long.hashCode(composer.T)
                    val themeRowLocals = composer.l()
                    val themeRowModifier = a3.a_2.c(companion, composer)
                    val themeRowFactory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(themeRowFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(themeRowPolicy, z3.j_2.f, composer)
                    o2.y_2.D(themeRowLocals, z3.j_2.e, composer)
                    val themeRowSetHash = z3.j_2.g
                    if (composer.S || composer.Q() != themeRowHash) {
                        ga.c_2.s(themeRowHash, composer, themeRowHash, themeRowSetHash)
                    }
                    o2.y_2.D(themeRowModifier, z3.j_2.d, composer)
                    // The `c0` call here is matched by the `q(false)` after the theme loop, and
                    // the row opened just above by the `q(true)` after that. The two closings must
                    // stay in that order.
                    composer.c0(615221977)
                    val systemIcon = kb.o.c()
                    // Each theme is a (key, label, icon) triple. The key is what
                    // `ChatSettings.themeMode` is compared against, and what `SettingUpdater`
                    // receives.
                    val systemTheme = Triple("sistema", "Tel\u00e9fono", systemIcon)
                    // The light and dark icons are built once and cached in their static fields.
                    var lightIcon = lg.a_2.a
                    if (lightIcon == null) {
                        // The builder gets the icon's name and 24.0F for each size argument. The
                        // path below is added to it with a solid brush from `h3.q_2.b` and turned
                        // into the icon by `builder.b()`.
                        val builder = n3.e_2("Filled.LightMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                        val black = h3.q_2.b
                        val fillBrush = h3.n0_2(black)
                        val path = a2.k1_2.e(12.0F, 7.0F)
                        path.k(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F)
                        path.u(2.24F, 5.0F, 5.0F, 5.0F)
                        path.u(5.0F, -2.24F, 5.0F, -5.0F)
                        path.t(14.76F, 7.0F, 12.0F, 7.0F)
                        path.q(12.0F, 7.0F)
                        path.h()
                        path.s(2.0F, 13.0F)
                        path.r(2.0F, 0.0F)
                        path.k(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F)
                        path.u(-0.45F, -1.0F, -1.0F, -1.0F)
                        path.r(-2.0F, 0.0F)
                        path.k(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F)
                        path.t(1.45F, 13.0F, 2.0F, 13.0F)
                        path.h()
                        path.s(20.0F, 13.0F)
                        path.r(2.0F, 0.0F)
                        path.k(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F)
                        path.u(-0.45F, -1.0F, -1.0F, -1.0F)
                        path.r(-2.0F, 0.0F)
                        path.k(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F)
                        path.t(19.45F, 13.0F, 20.0F, 13.0F)
                        path.h()
                        path.s(11.0F, 2.0F)
                        path.x(2.0F)
                        path.k(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F)
                        path.u(1.0F, -0.45F, 1.0F, -1.0F)
                        path.w(2.0F)
                        path.k(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F)
                        path.t(11.0F, 1.45F, 11.0F, 2.0F)
                        path.h()
                        path.s(11.0F, 20.0F)
                        path.x(2.0F)
                        path.k(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F)
                        path.u(1.0F, -0.45F, 1.0F, -1.0F)
                        path.x(-2.0F)
                        path.k(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F)
                        path.j(11.45F, 19.0F, 11.0F, 19.45F, 11.0F, 20.0F)
                        path.h()
                        path.s(5.99F, 4.58F)
                        path.k(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F)
                        path.k(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F)
                        path.r(1.06F, 1.06F)
                        path.k(0.39F, 0.39F, 1.03F, 0.39F, 1.41F, 0.0F)
                        path.u(0.39F, -1.03F, 0.0F, -1.41F)
                        path.q(5.99F, 4.58F)
                        path.h()
                        path.s(18.36F, 16.95F)
                        path.k(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F)
                        path.k(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F)
                        path.r(1.06F, 1.06F)
                        path.k(0.39F, 0.39F, 1.03F, 0.39F, 1.41F, 0.0F)
                        path.k(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F)
                        path.q(18.36F, 16.95F)
                        path.h()
                        path.s(19.42F, 5.99F)
                        path.k(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F)
                        path.k(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F)
                        path.r(-1.06F, 1.06F)
                        path.k(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F)
                        path.u(1.03F, 0.39F, 1.41F, 0.0F)
                        path.q(19.42F, 5.99F)
                        path.h()
                        path.s(7.05F, 18.36F)
                        path.k(0.39F, -0.39F, 0.39F, -1.03F, 0.0F, -1.41F)
                        path.k(-0.39F, -0.39F, -1.03F, -0.39F, -1.41F, 0.0F)
                        path.r(-1.06F, 1.06F)
                        path.k(-0.39F, 0.39F, -0.39F, 1.03F, 0.0F, 1.41F)
                        path.u(1.03F, 0.39F, 1.41F, 0.0F)
                        path.q(7.05F, 18.36F)
                        path.h()
                        // The path is only passed to the builder after every segment has been
                        // appended. Building with `b()` before this call would give an icon
                        // without the shape.
                        n3.e_2.a(builder, path.P, 0, fillBrush)
                        lightIcon = builder.b()
                        lg.a_2.a = lightIcon
                    }
                    val lightTheme = Triple("claro", "Blanco", lightIcon)
                    var darkIcon = la_2.a
                    if (darkIcon == null) {
                        // Same construction as the light icon but with a single closed shape,
                        // stored in `la_2.a` so later passes skip this block.
                        val builder = n3.e_2("Filled.DarkMode", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                        val black = h3.q_2.b
                        val fillBrush = h3.n0_2(black)
                        val path = a2.k1_2.e(12.0F, 3.0F)
                        path.k(-4.97F, 0.0F, -9.0F, 4.03F, -9.0F, 9.0F)
                        path.u(4.03F, 9.0F, 9.0F, 9.0F)
                        path.u(9.0F, -4.03F, 9.0F, -9.0F)
                        path.k(0.0F, -0.46F, -0.04F, -0.92F, -0.1F, -1.36F)
                        path.k(-0.98F, 1.37F, -2.58F, 2.26F, -4.4F, 2.26F)
                        path.k(-2.98F, 0.0F, -5.4F, -2.42F, -5.4F, -5.4F)
                        path.k(0.0F, -1.81F, 0.89F, -3.42F, 2.26F, -4.4F)
                        path.j(12.92F, 3.04F, 12.46F, 3.0F, 12.0F, 3.0F)
                        path.q(12.0F, 3.0F)
                        path.h()
                        n3.e_2.a(builder, path.P, 0, fillBrush)
                        darkIcon = builder.b()
                        la_2.a = darkIcon
                    }
                    // The order here is the on-screen order: "sistema", "claro", "oscuro", then
                    // "negro", whose icon comes from `ja.a()` and is not cached in this method.
                    val themes = arrayOf(systemTheme, lightTheme, Triple("oscuro", "Oscuro", darkIcon), Triple("negro", "Negro", ja.a()))
                    val rowScope = s1.f1_2.a
                    // The array is spread into a list so each triple can be destructured into key,
                    // label and icon for the option.
                    for ((key, label, icon) in listOf(*themes)) {
                        // Compares the saved theme string with the option key. A null or unknown
                        // saved value selects no option.
                        val selected = (ChatSettings.themeMode.value as String?) == key
                        // Every option gets its modifier from `rowScope.b(companion)`, the same
                        // call for all four, so they share the row's width rules equally.
                        val optionModifier = rowScope.b(companion)
                        val keyChanged = composer.f(key)
                        var onSelect = composer.Q()
                        if (keyChanged || onSelect == empty) {
                            // Keyed on the theme key, so each option's `SettingUpdater` is rebuilt
                            // only if that option's key changes.
                            onSelect = SettingUpdater(key, 1)
                            composer.m0(onSelect)
                        }
                        SettingsScreens.ThemeOption(label, icon, selected, optionModifier, onSelect as Function0<Unit>, composer, 0)
                    }
                    composer.q(false)
                    composer.q(true)
                    // The hint about pure black appears only while the saved theme is exactly
                    // "negro". Each side passes its own constant to `c0` and closes with its own
                    // `q(false)`.
                    if ((ChatSettings.themeMode.value as String?) == "negro") {
                        composer.c0(862313043)
                        ba_2.b(
                            "Negro puro: ahorra bater\u00eda en pantallas AMOLED. Las tarjetas se separan con bordes del color elegido.",
                            null, PaletteHolder.current().textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(ia_2.a) as ha_2).l, composer, 6, 0, 65530
                        )
                        composer.q(false)
                    } else {
                        composer.c0(956876761)
                        composer.q(false)
                    }
                    SettingsScreens.SectionSpacer(0, composer)
                    ItemComposables.SectionTitle("Combinaciones", composer, 6)
                    // The combination row's modifier is `companion` passed through `ja.b` together
                    // with `ja.c(composer)`, and the row spaces its tiles 10f apart.
                    val comboRowScroll = ja.b(companion, ja.c(composer))
                    val comboGap = 10f
                    val comboRowPolicy = s1.c1_2.a(s1.i_2.g(comboGap), rowAlignTop, composer, 6)
                    val comboRowHash = java.lang.Long.hashCode(composer.T)
                    val comboRowLocals = composer.l()
                    val comboRowModifier = a3.a_2.c(comboRowScroll, composer)
                    val comboRowFactory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(comboRowFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(comboRowPolicy, z3.j_2.f, composer)
                    o2.y_2.D(comboRowLocals, z3.j_2.e, composer)
                    // From here on the blocks use `composer.E()` and member functions of `z3.j_2`
                    // where earlier blocks used `composer.S` and fields. The opening and closing
                    // order stays the same.
                    val comboRowSetHash = z3.j_2.b()
                    if (composer.E() || composer.Q() != comboRowHash) {
                        ga.c_2.s(comboRowHash, composer, comboRowHash, comboRowSetHash)
                    }
                    o2.y_2.D(comboRowModifier, z3.j_2.d(), composer)
                    // The `c0` here covers the whole preset loop and is matched by the `t()` just
                    // after it. The `s()` after that `t()` closes the row.
                    composer.c0(1043684263)
                    for (combo in Backgrounds.PRESETS) {
                        // Read inside the loop, so every tile compares against the same saved
                        // value within one pass.
                        val currentCombo = ChatSettings.combo.value as String?
                        val comboId = combo.clave
                        val accentHex = combo.acento
                        // A combo counts as chosen when it is the saved one, or when nothing custom overrides the defaults.
                        val selected = currentCombo == comboId ||
                            (accentHex == null && ChatSettings.customAccentColor() == null &&
                                ChatSettings.customBubbleColor() == null && !ChatSettings.useWallpaperColors())
                        val cornerSize = 16f
                        // The same 16f corner shape from `z1.e_2.a` is used for both the clip and
                        // the border, so the outline follows the clipped corners.
                        val clipped = c7_2.b(companion, z1.e_2.a(cornerSize))
                        // Example: a selected tile gets a 2f border in `accent`, and an unselected
                        // one a 1f border in `outline`.
                        val borderWidth = if (selected) 2f else 1f
                        val borderColor = if (selected) {
                            PaletteHolder.current().accent
                        } else {
                            PaletteHolder.current().outline
                        }
                        val bordered = ea_2.a(clipped, borderWidth, borderColor, z1.e_2.a(cornerSize))
                        // Keyed on the preset object. `SwitchLambda` is the local alias for
                        // `ComboSelectAction`, built with 19 and the preset.
                        val comboChanged = composer.f(combo)
                        var onComboClick = composer.Q()
                        if (comboChanged || onComboClick == empty) {
                            onComboClick = SwitchLambda(19, combo)
                            composer.m0(onComboClick)
                        }
                        // The 10f passed here is the same value as the row gap, applied after the
                        // click handling on the bordered tile.
                        val comboModifier = androidx.compose.foundation.layout.a_2.j(
                            androidx.compose.foundation.a_2.f(bordered, false, null, null, onComboClick as Function0<Unit>, 7),
                            comboGap
                        )
                        val comboColumnPolicy = s1.q_2.a(s1.i_2.c, columnAlignCenter, composer, 48)
                        val comboHash = o2.y_2.r(composer)
                        val comboLocals = composer.A()
                        val comboMaterialized = a3.a_2.c(comboModifier, composer)
                        val comboFactory = o4.n_2.m(z3.k_2.O, composer)
                        if (composer.E()) {
                            composer.k(comboFactory)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(comboColumnPolicy, z3.j_2.c(), composer)
                        o2.y_2.D(comboLocals, z3.j_2.e(), composer)
                        val comboSetHash = z3.j_2.b()
                        if (composer.E() || composer.Q() != comboHash) {
                            ga.c_2.s(comboHash, composer, comboHash, comboSetHash)
                        }
                        o2.y_2.D(comboMaterialized, z3.j_2.d(), composer)
                        // A preset with an `acento` string is parsed with
                        // `AppHelpers.parseHexColor`, and a result of null becomes 0 before
                        // conversion through `h3.h0_2.c`. A preset without `acento` uses the fixed
                        // value given to `h3.h0_2.d`. The bubble colour below follows the same
                        // rule with `burbuja`.
                        val accentColor = if (accentHex != null) {
                            val parsed = AppHelpers.parseHexColor(accentHex)
                            h3.h0_2.c(parsed ?: 0)
                        } else {
                            h3.h0_2.d(4278237332L)
                        }
                        val bubbleHex = combo.burbuja
                        val bubbleColor = if (bubbleHex != null) {
                            val parsed = AppHelpers.parseHexColor(bubbleHex)
                            h3.h0_2.c(parsed ?: 0)
                        } else {
                            h3.h0_2.d(4278213705L)
                        }
                        // The preview receives the two computed colours. Neither colour depends on
                        // whether the tile is selected, so the preview looks the same either way.
                        SettingsScreens.ComboPreview(accentColor, bubbleColor, null, composer, 0)
                        val comboLabel = combo.nombre
                        val labelStyle = (composer.j(ia_2.a) as ha_2).c()
                        val labelModifier = androidx.compose.foundation.layout.a_2.n(companion, 0.0F, 6f, 0.0F, 0.0F, 13)
                        // Selection changes only the weight of the name under the preview, not its
                        // colour. The weight is `ma_2.b()` when selected and `n4.k_2.R` otherwise.
                        val labelWeight = if (selected) ma_2.b() else n4.k_2.R
                        ba_2.b(
                            comboLabel, labelModifier, 0L, 0L, null, labelWeight, null, 0L, null, 0L, 0, false, 0, 0,
                            labelStyle, composer, 48, 0, 65500
                        )
                        // Closes the tile column opened for this preset. It runs once per
                        // iteration, so each tile stays in its own block.
                        composer.s()
                    }
                    composer.t()
                    composer.s()
                    ItemComposables.SectionTitle("Color de iconos y bordes", composer, 6)
                    // The accent colour choices come from `SettingsScreens.accentColorOptions`,
                    // laid out with the 8f gap in both directions.
                    s1.e0_2.a(null, s1.i_2.g(smallGap), s1.i_2.g(smallGap), 0, 0, null, SettingsScreens.accentColorOptions, composer, 1573296, 57)
                    var onAccentPicker = composer.Q()
                    if (onAccentPicker == empty) {
                        // `PickerStateAction` is the local alias for the agreement
                        // `SetStateAction`, distinct from the chat one used at index 14. It needs
                        // `state` to be a `MutableState<Any?>` and is built once, with no key.
                        onAccentPicker = PickerStateAction(state as androidx.compose.runtime.MutableState<Any?>, 2)
                        composer.m0(onAccentPicker)
                    }
                    // The picker entry gets the cached action and `SettingsPage`-independent
                    // content from `SettingsScreens.accentPickerContent`; the bubble picker below
                    // follows the same pattern with tag 3.
                    k2.c7_2.j(
                        onAccentPicker as Function0<Unit>, null, false, null, null, null,
                        SettingsScreens.accentPickerContent, composer, 805306374, 510
                    )
                    ItemComposables.SectionTitle("Color de sus burbujas", composer, 6)
                    s1.e0_2.a(null, s1.i_2.g(smallGap), s1.i_2.g(smallGap), 0, 0, null, SettingsScreens.bubbleColorOptions, composer, 1573296, 57)
                    val bubbleHintColor = PaletteHolder.current().textSecondary
                    val typography = ia_2.a
                    // The hint text is passed typography member `b()`. The footnote at the end of
                    // the page uses the same member.
                    ba_2.b(
                        "\"A\" = autom\u00e1tico: sale del color de iconos. En modo claro las burbujas se ven suaves y en oscuro, profundas, para que el texto siempre se lea.",
                        null, bubbleHintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(typography) as ha_2).b(), composer, 0, 0, 65530
                    )
                    var onBubblePicker = composer.Q()
                    if (onBubblePicker == empty) {
                        onBubblePicker = PickerStateAction(state as androidx.compose.runtime.MutableState<Any?>, 3)
                        composer.m0(onBubblePicker)
                    }
                    k2.c7_2.j(
                        onBubblePicker as Function0<Unit>, null, false, null, null, null,
                        SettingsScreens.bubblePickerContent, composer, 805306374, 510
                    )
                    // The wallpaper-colour row is emitted only on API level 31 (Android 12) or
                    // higher. On older levels only the `c0`/`t()` pair of the `else` branch runs,
                    // and the setting cannot be changed from this page.
                    if (Build.VERSION.SDK_INT >= 31) {
                        composer.c0(966031774)
                        val wallpaperWidth = androidx.compose.foundation.layout.c_2.d(companion)
                        val wallpaperCorner = 12f
                        val wallpaperClipped = c7_2.b(wallpaperWidth, z1.e_2.a(wallpaperCorner))
                        // Built once, with no key, like the other `ProviderSupplier` actions on
                        // this page (12 for reset and 13 for suggestions).
                        var onWallpaperClick = composer.Q()
                        if (onWallpaperClick == empty) {
                            onWallpaperClick = ProviderSupplier(11)
                            composer.m0(onWallpaperClick)
                        }
                        // The row's click target is full width through `layout.c_2.d`, clipped
                        // with a 12f corner, and then given 0.0F and 6f values through
                        // `layout.a_2.l`.
                        val wallpaperModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.a_2.f(wallpaperClipped, false, null, null, onWallpaperClick as Function0<Unit>, 7),
                            0.0F, 6f, 1
                        )
                        val wallpaperRowPolicy = s1.c1_2.a(s1.i_2.a, rowAlignCenter, composer, 48)
                        val wallpaperHash = o2.y_2.r(composer)
                        val wallpaperLocals = composer.A()
                        val wallpaperMaterialized = a3.a_2.c(wallpaperModifier, composer)
                        val wallpaperFactory = o4.n_2.m(z3.k_2.O, composer)
                        if (composer.E()) {
                            composer.k(wallpaperFactory)
                        } else {
                            composer.p0()
                        }
                        // Here `o4.n_2.l` receives the policy and locals in a single call,
                        // standing in for the two separate `D` calls used elsewhere. The hash
                        // comparison still follows it.
                        val wallpaperSetHash = o4.n_2.l(composer, wallpaperRowPolicy, composer, wallpaperLocals)
                        if (composer.E() || composer.Q() != wallpaperHash) {
                            ga.c_2.s(wallpaperHash, composer, wallpaperHash, wallpaperSetHash)
                        }
                        o2.y_2.D(wallpaperMaterialized, z3.j_2.d(), composer)
                        m4_2.b(o7_2.c(), null, null, PaletteHolder.current().accent, composer, 48, 4)
                        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(companion, wallpaperCorner), composer)
                        // The text column is sized through `s1.e1_2.a` with `rowScope`, so it sits
                        // between the icon and the trailing control on the right.
                        val wallpaperTextWeight = s1.e1_2.a(rowScope, companion)
                        val wallpaperColumnPolicy = s1.q_2.a(s1.i_2.c, columnAlignStart, composer, 0)
                        val wallpaperColumnHash = o2.y_2.r(composer)
                        val wallpaperColumnLocals = composer.A()
                        val wallpaperColumnModifier = a3.a_2.c(wallpaperTextWeight, composer)
                        val wallpaperColumnFactory = z3.j_2.a()
                        composer.g0()
                        if (composer.E()) {
                            composer.k(wallpaperColumnFactory)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(wallpaperColumnPolicy, z3.j_2.c(), composer)
                        o2.y_2.D(wallpaperColumnLocals, z3.j_2.e(), composer)
                        val wallpaperColumnSetHash = z3.j_2.b()
                        if (composer.E() || composer.Q() != wallpaperColumnHash) {
                            ga.c_2.s(wallpaperColumnHash, composer, wallpaperColumnHash, wallpaperColumnSetHash)
                        }
                        o2.y_2.D(wallpaperColumnModifier, z3.j_2.d(), composer)
                        ba_2.b(
                            "Colores de mi fondo de pantalla", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 131070
                        )
                        ba_2.b(
                            "Toma los colores del fondo de su tel\u00e9fono", null, PaletteHolder.current().textSecondary, 0L, null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, (composer.j(typography) as ha_2).d(), composer, 6, 0, 65530
                        )
                        // Closes the text column only. The row is closed by the `s()` after the
                        // control, and the `c0` block by the `t()` after that.
                        composer.s()
                        // The checked value is read from `ChatSettings` on each pass, not from
                        // `state`, so it reflects changes made elsewhere on the next pass.
                        val useWallpaper = ChatSettings.useWallpaperColors()
                        var onWallpaperToggle = composer.Q()
                        if (onWallpaperToggle == empty) {
                            // `ActionFunction` is the local alias for `AppearanceToggleAction`,
                            // built with 18 and cast to a `Boolean` callback for the control.
                            onWallpaperToggle = ActionFunction(18)
                            composer.m0(onWallpaperToggle)
                        }
                        val wallpaperToggle = onWallpaperToggle as Function1<Boolean, Unit>
                        val checkedColor = PaletteHolder.current().accent
                        // The control receives the current value, the toggle callback, and colours
                        // from `k2.c7_2.m` using `trackOff` and `accent`.
                        androidx.compose.material3.a_2.a(
                            useWallpaper, wallpaperToggle, null, false,
                            k2.c7_2.m(PaletteHolder.current().trackOff, checkedColor, composer), composer, 48, 92
                        )
                        composer.s()
                        composer.t()
                    } else {
                        composer.c0(956876761)
                        composer.t()
                    }
                    // The reset button appears only when at least one custom value is active.
                    // Example: a custom bubble colour alone is enough to show it, even with no
                    // custom accent and wallpaper colours off.
                    if (ChatSettings.customAccentColor() == null && ChatSettings.customBubbleColor() == null && !ChatSettings.useWallpaperColors()) {
                        composer.c0(956876761)
                        composer.t()
                    } else {
                        composer.c0(967019651)
                        var onReset = composer.Q()
                        if (onReset == empty) {
                            onReset = ProviderSupplier(12)
                            composer.m0(onReset)
                        }
                        // The action is `ProviderSupplier` with 12, cached without a key. The
                        // `t()` that follows closes the `c0` opened for this branch.
                        ItemComposables.TextActionButton("Volver al original (verde Charlex)", null, false, onReset as Function0<Unit>, composer, 3078, 6)
                        composer.t()
                    }
                    ItemComposables.SectionTitle("Letra", composer, 6)
                    // The font choices come from `SettingsScreens.fontOptions` with the same 8f
                    // gaps as the colour sections.
                    s1.e0_2.a(null, s1.i_2.g(smallGap), s1.i_2.g(smallGap), 0, 0, null, SettingsScreens.fontOptions, composer, 1573296, 57)
                    ItemComposables.SectionTitle("Tamano de la letra", composer, 6)
                    // The two lists are parallel and must keep the same length and order. The
                    // index found in the scales is used directly as an index into the labels.
                    val fontScales = listOf(0.9F, 1.0F, 1.15F, 1.3F)
                    val fontScaleLabels = listOf("Pequena", "Normal", "Grande", "Muy grande")
                    // A tolerance of 0.01 absorbs rounding in the saved scale. Example: a saved
                    // 1.149 gives |1.149 - 1.15| = 0.001, which matches index 2 ("Grande"). A
                    // saved 1.2 matches nothing and gives -1.
                    val matchIndex = fontScales.indexOfFirst { abs(it - ChatSettings.fontScale()) < 0.01F }
                    // An unknown saved scale falls back to "Normal".
                    val selectedScale = matchIndex.takeIf { it >= 0 } ?: 1
                    // The control is driven by the position in the list, not by the scale itself.
                    // Example: index 2 becomes 2.0F.
                    val sliderPosition = selectedScale.toFloat()
                    var onScaleChange = composer.Q()
                    if (onScaleChange == empty) {
                        // `settingsCallback` receives the scale list once, with no key, so a later
                        // edit to `fontScales` reaches the callback only when the cached value is
                        // empty again.
                        onScaleChange = settingsCallback(fontScales)
                        composer.m0(onScaleChange)
                    }
                    val scaleChange = onScaleChange as Function1<Float, Unit>
                    // The control also receives `gb_2.f()` and the value 2, plus colours built
                    // from `accent` for both arguments of `c8_2.c`.
                    val sliderRange = gb_2.f()
                    j8_2.b(
                        sliderPosition, scaleChange, null, false, sliderRange, 2,
                        c8_2.c(PaletteHolder.current().accent, PaletteHolder.current().accent, composer), null, composer, 196656, 332
                    )
                    // `selectedScale` is always 0..3 after the fallback, so this lookup never goes
                    // out of range while both lists have four items.
                    ba_2.b(
                        fontScaleLabels[selectedScale], null, PaletteHolder.current().textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 131066
                    )
                    ItemComposables.SectionTitle("Fondo de los chats", composer, 6)
                    // The background row repeats the combination row's `ja.b` and `ja.c` modifier,
                    // with 12f spacing between tiles.
                    val backgroundScroll = ja.b(companion, ja.c(composer))
                    val backgroundGap = 12f
                    val backgroundRowPolicy = s1.c1_2.a(s1.i_2.g(backgroundGap), rowAlignTop, composer, 6)
                    val backgroundRowHash = o2.y_2.r(composer)
                    val backgroundRowLocals = composer.A()
                    val backgroundRowModifier = a3.a_2.c(backgroundScroll, composer)
                    val backgroundRowFactory = o4.n_2.m(z3.k_2.O, composer)
                    if (composer.E()) {
                        composer.k(backgroundRowFactory)
                    } else {
                        composer.p0()
                    }
                    val backgroundRowSetHash = o4.n_2.l(composer, backgroundRowPolicy, composer, backgroundRowLocals)
                    if (composer.E() || composer.Q() != backgroundRowHash) {
                        ga.c_2.s(backgroundRowHash, composer, backgroundRowHash, backgroundRowSetHash)
                    }
                    o2.y_2.D(backgroundRowModifier, z3.j_2.d(), composer)
                    // This `c0` covers the whole background loop and is matched by the `t()` right
                    // after it. The row is then closed by the next `s()`.
                    composer.c0(-2087702474)
                    // The loop position is what gets compared with
                    // `ChatSettings.backgroundIndex()` and what gets saved on click, so reordering
                    // the palettes changes which saved index maps to which background.
                    UiComponents.getColorPalettes().forEachIndexed { position, background ->
                        val tilePolicy = s1.q_2.a(s1.i_2.c, columnAlignCenter, composer, 48)
                        val tileHash = o2.y_2.r(composer)
                        val tileLocals = composer.A()
                        val tileModifier = a3.a_2.c(companion, composer)
                        val tileFactory = o4.n_2.m(z3.k_2.O, composer)
                        if (composer.E()) {
                            composer.k(tileFactory)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(tilePolicy, z3.j_2.c(), composer)
                        o2.y_2.D(tileLocals, z3.j_2.e(), composer)
                        val tileSetHash = z3.j_2.b()
                        if (composer.E() || composer.Q() != tileHash) {
                            ga.c_2.s(tileHash, composer, tileHash, tileSetHash)
                        }
                        o2.y_2.D(tileModifier, z3.j_2.d(), composer)
                        // Each swatch is 64f by 96f, clipped with a 14f corner and filled with a
                        // gradient built by `lc.e_2.m` from the background's `top` and `bottom`
                        // values.
                        val swatchSize = androidx.compose.foundation.layout.c_2.n(companion, 64f, 96f)
                        val swatchCorner = 14f
                        val swatchFill = androidx.compose.foundation.a_2.a(
                            c7_2.b(swatchSize, z1.e_2.a(swatchCorner)),
                            lc.e_2.m(listOf(h3.q_2.a(background.top), h3.q_2.a(background.bottom)))
                        )
                        // The saved background gets a 3f `accent` border and every other swatch a
                        // 1f `outline` border. `backgroundIndex()` is read twice here and once
                        // more for the check icon.
                        val swatchBorder = ea_2.a(
                            swatchFill, if (ChatSettings.backgroundIndex() == position) 3f else 1f,
                            if (ChatSettings.backgroundIndex() == position) PaletteHolder.current().accent else PaletteHolder.current().outline,
                            z1.e_2.a(swatchCorner)
                        )
                        val positionChanged = composer.d(position)
                        var onSwatchClick = composer.Q()
                        if (positionChanged || onSwatchClick == empty) {
                            // `ChatSettingsRow` is the local alias for
                            // `verification.PreferenceSaver`. A bound reference to its `invoke` is
                            // cached, keyed on the position, so each swatch keeps its own index.
                            onSwatchClick = ChatSettingsRow(position, 0)::invoke
                            composer.m0(onSwatchClick)
                        }
                        val swatchClickable = androidx.compose.foundation.a_2.f(swatchBorder, false, null, null, onSwatchClick as Function0<Unit>, 7)
                        // The swatch box is built from `a3.d_2.T`, and the icon from `da_2.b()` is
                        // emitted inside it only for the saved background.
                        val swatchBoxPolicy = s1.n_2.e(a3.d_2.T, false)
                        val swatchHash = o2.y_2.r(composer)
                        val swatchLocals = composer.A()
                        val swatchModifier = a3.a_2.c(swatchClickable, composer)
                        val swatchFactory = z3.j_2.a()
                        composer.g0()
                        if (composer.E()) {
                            composer.k(swatchFactory)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(swatchBoxPolicy, z3.j_2.c(), composer)
                        o2.y_2.D(swatchLocals, z3.j_2.e(), composer)
                        val swatchSetHash = z3.j_2.b()
                        if (composer.E() || composer.Q() != swatchHash) {
                            ga.c_2.s(swatchHash, composer, swatchHash, swatchSetHash)
                        }
                        o2.y_2.D(swatchModifier, z3.j_2.d(), composer)
                        if (ChatSettings.backgroundIndex() == position) {
                            composer.c0(2077595988)
                            m4_2.b(da_2.b(), null, null, PaletteHolder.current().accent, composer, 48, 4)
                        } else {
                            composer.c0(-31712190)
                        }
                        // `t()` ends the `c0` from the selected or unselected branch, and `s()`
                        // ends the swatch box. The `s()` after the name ends the tile column.
                        composer.t()
                        composer.s()
                        val backgroundName = background.name
                        val nameStyle = (composer.j(ia_2.a) as ha_2).d()
                        ba_2.b(
                            backgroundName, androidx.compose.foundation.layout.a_2.n(companion, 0.0F, 4f, 0.0F, 0.0F, 13), 0L, 0L, null, null,
                            null, 0L, null, 0L, 0, false, 0, 0, nameStyle, composer, 48, 0, 65532
                        )
                        composer.s()
                    }
                    // `t()` closes the `c0` opened before the loop and `s()` closes the background
                    // row, so the footnote below falls outside the row.
                    composer.t()
                    composer.s()
                    val footnoteColor = PaletteHolder.current().textSecondary
                    val footnoteTypography = ia_2.a
                    ba_2.b(
                        "Cada chat puede tener su propio fondo, foto y color de burbujas: en el chat, men\u00fa \u203a Tema de este chat.",
                        null, footnoteColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(footnoteTypography) as ha_2).b(), composer, 6, 0, 65530
                    )
                    // The chat suggestions section appears only when both remote flags are
                    // enabled. Turning off either one hides the whole section, title included.
                    if (RemoteConfig.isEnabled("app.sugerencias_chat") && RemoteConfig.isEnabled("app.cuentas_en_chat")) {
                        composer.c0(970215038)
                        ItemComposables.SectionTitle("Chats", composer, 6)
                        // The row's clip corner reuses the 12f `backgroundGap` value, and the
                        // spacer after the icon also uses it.
                        val suggestionsClipped = c7_2.b(androidx.compose.foundation.layout.c_2.d(companion), z1.e_2.a(backgroundGap))
                        var onSuggestionsClick = composer.Q()
                        if (onSuggestionsClick == empty) {
                            onSuggestionsClick = ProviderSupplier(13)
                            composer.m0(onSuggestionsClick)
                        }
                        val suggestionsModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.a_2.f(suggestionsClipped, false, null, null, onSuggestionsClick as Function0<Unit>, 7),
                            0.0F, 6f, 1
                        )
                        val suggestionsRowPolicy = s1.c1_2.a(s1.i_2.a, rowAlignCenter, composer, 48)
                        val suggestionsHash = o2.y_2.r(composer)
                        val suggestionsLocals = composer.A()
                        val suggestionsMaterialized = a3.a_2.c(suggestionsModifier, composer)
                        val suggestionsFactory = o4.n_2.m(z3.k_2.O, composer)
                        if (composer.E()) {
                            composer.k(suggestionsFactory)
                        } else {
                            composer.p0()
                        }
                        val suggestionsSetHash = o4.n_2.l(composer, suggestionsRowPolicy, composer, suggestionsLocals)
                        if (composer.E() || composer.Q() != suggestionsHash) {
                            ga.c_2.s(suggestionsHash, composer, suggestionsHash, suggestionsSetHash)
                        }
                        o2.y_2.D(suggestionsMaterialized, z3.j_2.d(), composer)
                        m4_2.b(m9_2.b(), null, null, PaletteHolder.current().accent, composer, 48, 4)
                        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(companion, backgroundGap), composer)
                        val suggestionsTextWeight = s1.e1_2.a(rowScope, companion)
                        val suggestionsColumnPolicy = s1.q_2.a(s1.i_2.c, columnAlignStart, composer, 0)
                        val suggestionsColumnHash = o2.y_2.r(composer)
                        val suggestionsColumnLocals = composer.A()
                        val suggestionsColumnModifier = a3.a_2.c(suggestionsTextWeight, composer)
                        val suggestionsColumnFactory = z3.j_2.a()
                        composer.g0()
                        if (composer.E()) {
                            composer.k(suggestionsColumnFactory)
                        } else {
                            composer.p0()
                        }
                        o2.y_2.D(suggestionsColumnPolicy, z3.j_2.c(), composer)
                        o2.y_2.D(suggestionsColumnLocals, z3.j_2.e(), composer)
                        val suggestionsColumnSetHash = z3.j_2.b()
                        if (composer.E() || composer.Q() != suggestionsColumnHash) {
                            ga.c_2.s(suggestionsColumnHash, composer, suggestionsColumnHash, suggestionsColumnSetHash)
                        }
                        o2.y_2.D(suggestionsColumnModifier, z3.j_2.d(), composer)
                        ba_2.b(
                            "Sugerencias de un toque", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070
                        )
                        ba_2.b(
                            "Si en un chat hablan de plata (\"pr\u00e9stame 20 lucas\"), Charlex le ofrece anotarlo. Se calcula en su tel\u00e9fono.",
                            null, PaletteHolder.current().textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(footnoteTypography) as ha_2).d(), composer, 6, 0, 65530
                        )
                        composer.s()
                        // The value is cast to non-null `Boolean`, so a null `chatSuggestions`
                        // value throws while this section is shown.
                        val suggestionsOn = ChatSettings.chatSuggestions.value as Boolean
                        var onSuggestionsToggle = composer.Q()
                        if (onSuggestionsToggle == empty) {
                            // Built once as `AppearanceToggleAction` with 17, the suggestions
                            // counterpart of the wallpaper toggle built with 18.
                            onSuggestionsToggle = ActionFunction(17)
                            composer.m0(onSuggestionsToggle)
                        }
                        val suggestionsToggle = onSuggestionsToggle as Function1<Boolean, Unit>
                        val checkedColor = PaletteHolder.current().accent
                        androidx.compose.material3.a_2.a(
                            suggestionsOn, suggestionsToggle, null, false,
                            k2.c7_2.m(PaletteHolder.current().trackOff, checkedColor, composer), composer, 48, 92
                        )
                        // Closes the suggestions row. The `c0` opened for this branch, or the `c0`
                        // of the `else` branch, is closed by the shared `t()` after the `if`.
                        composer.s()
                    } else {
                        composer.c0(956876761)
                    }
                    composer.t()
                    // A 24f spacer ends the page after every optional section.
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(companion, 24f), composer)
                } else {
                    composer.W()
                }
                result
            }

            else -> {
                // Every index not matched above lands here, as noted at the `when`. `scope` is
                // cast to `s1.x0_2` and passed on to `SettingsPage`.
                val scope = scopeArg as s1.x0_2
                val composer = composerArg as o2.r_2
                var changedFlags = changedArg as Int
                if (changedFlags and 6 == 0) {
                    // Unlike indexes 7, 8, 17 and 18, which use `composer.h(scope)`, this check
                    // uses `composer.f(scope)` to choose 4 or 2. The mask arithmetic that follows
                    // is the same as in those cases.
                    changedFlags = changedFlags or (if (!composer.f(scope)) 2 else 4)
                }
                // Example: changedArg 0 with `f` false gives 2, then 2 and 0x13 = 2, which is not
                // 18, so the page is built.
                if (composer.T(changedFlags and 1, changedFlags and 0x13 != 18)) {
                    // The page body is this same class with index 28 and the same `state`, wrapped
                    // by `w2.i_2.d` with a fixed constant. The flags keep bits 1 to 3 and add
                    // 0x30. Example: 2 becomes 2 and 0xe = 2, or 0x30 = 50.
                    ItemComposables.SettingsPage(
                        scope,
                        w2.i_2.d(1886928713, ScreenLambda(state, 28), composer),
                        composer,
                        changedFlags and 0xe or 0x30
                    )
                } else {
                    composer.W()
                }
                result
            }
        }
    }
}

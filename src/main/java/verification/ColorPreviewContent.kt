/*
 * Draws a column for choosing a profile color: a color picker, a row with a round swatch and its
 * hex code, an explanatory note, a button that uses the color, and a trailing gap. Each layout
 * node is opened with g0, then S decides between k(nodeFactory) and p0, and the node gets its
 * policy, locals, key hash and modifier in that fixed order. Each g0 is paired with a later
 * q(true). The click callbacks are kept in composer slots and rebuilt only when their inputs
 * report a change.
 */
package verification

import app.actions.ColorChangeAction
import app.ui3.AppTheme
import app.ui3.ItemComposables
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.support2.c7_2
import app.support2.ea_2
import o2.g1_2
import s1.c1_2

class ColorPreviewContent(
    val kind: Int,
    val color: g1_2,
    val onColorChanged: (Int) -> Unit,
    val onUseColor: (Int) -> Unit
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as o2.r_2
        val changed = changedArg as Int
        // When T returns false the body is skipped and only W runs. For example, changed = 16
        // gives (16 and 0x11) == 16, so the second argument is false.
        if (!composer.T(changed and 1, (changed and 0x11) != 16)) {
            composer.W()
            return
        }
        val modifier = a3.n_2.P
        val columnModifierBase = androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 20f, 0.0f, 2
        )
        val centered = a3.d_2.c0
        // The same 10f is used between the column's children and as the gap between the swatch and
        // the hex text.
        val spacing = 10f
        val columnPolicy = s1.q_2.a(s1.i_2.g(spacing), centered, composer, 54)
        val columnKeyHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val columnModifier = a3.a_2.c(columnModifierBase, composer)
        val nodeFactory = z3.j_2.b
        // This g0 is matched by the q(true) at the very end of invoke. The row below opens and
        // closes its own node in between.
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        val setPolicy = z3.j_2.f
        o2.y_2.D(columnPolicy, setPolicy, composer)
        val setLocals = z3.j_2.e
        o2.y_2.D(columnLocals, setLocals, composer)
        val setKeyHash = z3.j_2.g
        // The key hash is written when the node is new (S true) or when the value read back from Q
        // differs from it.
        if (composer.S || composer.Q() != columnKeyHash) {
            ga.c_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = z3.j_2.d
        o2.y_2.D(columnModifier, setModifier, composer)
        val colorChanged = composer.f(color)
        val changeCallback = onColorChanged
        val pickInputsChanged = colorChanged or composer.f(changeCallback)
        var onPick = composer.Q()
        val empty = o2.l_2.a
        // A new ColorChangeAction is built when color or onColorChanged reports a change, or when
        // the slot still holds the o2.l_2.a marker. Otherwise the stored action is reused.
        if (pickInputsChanged || onPick === empty) {
            onPick = ColorChangeAction(22, changeCallback, color)
            composer.m0(onPick)
        }
        ProfileComposables.ColorPicker(kind, onPick as (Int) -> Unit, composer, 0)

        // Vista previa: circulo con el color elegido y su codigo hexadecimal
        val rowPolicy = c1_2.a(s1.i_2.a, a3.d_2.Z, composer, 48)
        val rowKeyHash = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowModifier = a3.a_2.c(modifier, composer)
        composer.g0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        o2.y_2.D(rowPolicy, setPolicy, composer)
        o2.y_2.D(rowLocals, setLocals, composer)
        if (composer.S || composer.Q() != rowKeyHash) {
            ga.c_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        o2.y_2.D(rowModifier, setModifier, composer)
        val swatchSize = androidx.compose.foundation.layout.c_2.m(modifier, 28f)
        val circle = z1.e_2.a
        s1.n_2.a(
            ea_2.a(
                androidx.compose.foundation.a_2.b(c7_2.b(swatchSize, circle), h3.h0_2.c(color.e()), h3.h0_2.a),
                1f, AppTheme.colors().outline, circle
            ),
            composer, 0
        )
        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifier, spacing), composer)
        // Masking with 0xffffff keeps exactly six hex digits even for a negative Int. For example,
        // 0xFF3366CC.toInt() prints #3366CC instead of FF3366CC.
        ba_2.b(
            String.format("#%06X", color.e() and 0xffffff), null, 0L, 0L, null, n4.k_2.T, null, 0L, null, 0L, 0,
            false, 0, 0, null, composer, 196608, 0, 131038
        )
        // Pairs with the g0 that opened the row, so the note and the button below land back in the
        // column.
        composer.q(true)

        ba_2.b(
            "Si el color no se leeria bien con su fondo, ExampleChat lo ajusta un poco para que siempre se lea.",
            null, AppTheme.colors().mutedText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.j(ia_2.a) as ha_2).l, composer, 6, 0, 65530
        )
        val useCallback = onUseColor
        val useInputsChanged = composer.f(useCallback) or composer.f(color)
        var onUse = composer.Q()
        // The lambda reads onUseColor and color.e() at click time. It is rebuilt when either the
        // callback or the color object reports a change.
        if (useInputsChanged || onUse === empty) {
            onUse = { onUseColor(color.e()) }
            composer.m0(onUse)
        }
        ItemComposables.PrimaryButton("Usar este color", false, false, null, onUse as () -> Unit, composer, 6, 14)
        s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 8f), composer)
        composer.q(true)
    }
}

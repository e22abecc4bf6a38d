/*
 * Composes a row of an icon drawn with tint and the text in PaletteHolder.colors().secondaryText,
 * with a spacer between them. dirty is built from changed and the composer's checks on icon and
 * tint, and it decides whether the body runs. The arguments are stored at the end.
 */
@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.chat.ui

import app.ui3.PaletteHolder
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2

fun iconTextRow(changed: Int, tint: Long, text: String, icon: n3.f_2, composer: o2.r_2) {
    composer.e0(1621854169)
    // For example, changed 0 with both checks true gives 32 or 256 = 288; 288 and 0x93 is 0, not
    // 146, so the body runs.
    var dirty = (if (composer.f(icon)) 32 else 16) or changed
    // The tint check is made only when changed leaves bits 0x180 clear.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.e(tint)) 256 else 128)
    }
    if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
        val modifier = a3.n_2.P
        val rowModifier = androidx.compose.foundation.layout.a_2.n(modifier, 24f, 12f, 0f, 4f, 4)
        val measurePolicy = s1.c1_2.a(s1.i_2.a, a3.d_2.Z, composer, 48)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materialized = a3.a_2.c(rowModifier, composer)
        val factory = z3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        o2.y_2.D(measurePolicy, z3.j_2.f, composer)
        o2.y_2.D(localMap, z3.j_2.e, composer)
        val setHash = z3.j_2.g
        if (composer.S || composer.Q() != compositeKeyHash) {
            ga.c_2.s(compositeKeyHash, composer, compositeKeyHash, setHash)
        }
        o2.y_2.D(materialized, z3.j_2.d, composer)
        k2.m4_2.b(
            icon, null, androidx.compose.foundation.layout.c_2.m(modifier, 18f), tint, composer,
            ((dirty shr 3) and 0xe) or 0x1b0 or ((dirty shl 3) and 0x1c00), 0
        )
        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifier, 8f), composer)
        ba_2.b(
            text, null, PaletteHolder.colors().secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.j(ia_2.a) as ha_2).m, composer, 6, 0, 65530
        )
        composer.q(true)
    } else {
        composer.W()
    }
    val scopeUpdate = composer.u()
    if (scopeUpdate != null) {
        // ParamScreenCall gets the same four arguments as this call.
        scopeUpdate.d = ParamScreenCall(changed, tint, text, icon)
    }
}

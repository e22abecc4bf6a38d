/*
 * Draws one cell for the item at index in items: an emoji when kind is 0 and a sticker file
 * otherwise. Both paths follow the same steps. They work out the changed bits and skip when those
 * allow, then build a box carrying a cached ItemClickAction that holds onClick and the item, and
 * draw the item inside it. The paths differ only in the cast, the box size, the ItemClickAction
 * number and what is drawn.
 */
package app.chat.ui

import app.ui.screens.ItemClickAction
import java.io.File
import app.sticker.ba_2

class StickerItemContent(
    val items: List<Any?>,
    val onClick: (Any?) -> Unit,
    val kind: Int
) : Function4<u1.k_2, Int, o2.r_2, Int, Unit> {
    override fun invoke(itemScope: u1.k_2, index: Int, composer: o2.r_2, changed: Int) {
        when (kind) {
            0 -> {
                // Bits are added only where the caller left them at zero: 4 or 2 for itemScope and
                // 32 or 16 for index, depending on composer.f and composer.d.
                val dirty = if ((changed and 6) == 0) (if (composer.f(itemScope)) 4 else 2) or changed else changed
                val withIndex = if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty
                // For example, changed 128 with both checks false gives 128|2|16 = 146, and 146
                // and 0x93 is 146, so W runs when F() is true. With changed 0 the result is 18 and
                // the cell is drawn.
                if ((withIndex and 0x93) == 146 && composer.F()) {
                    composer.W()
                } else {
                    // The cast throws if the element is not a String, and an index outside items
                    // throws before the cast is reached.
                    val emoji = items[index] as String
                    composer.c0(-391823386)
                    val boxModifier = kb.c7_2.b(androidx.compose.foundation.layout.c_2.m(a3.n_2.P, 44f), z1.e_2.a)
                    val clickChanged = composer.f(onClick) or composer.f(emoji)
                    var click = composer.Q()
                    // A new ItemClickAction is made and stored through m0 when the checks on
                    // onClick or emoji are true, or when the stored value equals o2.l_2.a.
                    if (clickChanged || click == o2.l_2.a) {
                        click = ItemClickAction(9, onClick, emoji)
                        composer.m0(click)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickableModifier = androidx.compose.foundation.a_2.f(boxModifier, false, null, null, click as () -> Unit, 7)
                    val measurePolicy = s1.n_2.e(a3.d_2.T, false)
                    val hashCode = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = a3.a_2.c(clickableModifier, composer)
                    val factory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(measurePolicy, z3.j_2.f, composer)
                    o2.y_2.D(locals, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != hashCode) {
                        ga.c_2.s(hashCode, composer, hashCode, setHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    // The emoji is drawn as text inside the 44f box built above.
                    ba_2.b(
                        emoji, null, 0L, kb.d7_2.c(26), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        3072, 0, 131062
                    )
                    composer.q(true)
                    composer.q(false)
                }
            }

            else -> {
                // The change bits and the skip test follow the same steps as the emoji path.
                val dirty = if ((changed and 6) == 0) (if (composer.f(itemScope)) 4 else 2) or changed else changed
                val withIndex = if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty
                if ((withIndex and 0x93) == 146 && composer.F()) {
                    composer.W()
                } else {
                    // The cast and index rules are the same as above, with File as the expected
                    // type.
                    val sticker = items[index] as File
                    composer.c0(-820294045)
                    val modifier = a3.n_2.P
                    // The box is 84f after a 4f a_2.j, while the picture drawn inside is 80f, so
                    // the picture is smaller than the box that carries the click value.
                    val boxModifier = kb.c7_2.b(
                        androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.layout.a_2.j(modifier, 4f), 84f),
                        z1.e_2.a(16f)
                    )
                    // The sticker is checked with composer.h, where the emoji path uses
                    // composer.f.
                    val clickChanged = composer.f(onClick) or composer.h(sticker)
                    var click = composer.Q()
                    if (clickChanged || click == o2.l_2.a) {
                        click = ItemClickAction(10, onClick, sticker)
                        composer.m0(click)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickableModifier = androidx.compose.foundation.a_2.f(boxModifier, false, null, null, click as () -> Unit, 7)
                    val measurePolicy = s1.n_2.e(a3.d_2.T, false)
                    val hashCode = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = a3.a_2.c(clickableModifier, composer)
                    val factory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(measurePolicy, z3.j_2.f, composer)
                    o2.y_2.D(locals, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != hashCode) {
                        ga.c_2.s(hashCode, composer, hashCode, setHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    m9.o.c(sticker, "Sticker", androidx.compose.foundation.layout.c_2.m(modifier, 80f), composer, 432, 4088)
                    composer.q(true)
                    composer.q(false)
                }
            }
        }

    }
}

/*
 * Picks one of twenty-six fixed label cases, or for any other index a row branch, from the
 * caseIndex given at construction, so one class serves as many different three-argument content
 * lambdas. Each invocation casts p2 to the composer and p3 to an Int flag word. It runs its case
 * body only when composer.T accepts those flags, and otherwise calls composer.W. Most cases pass
 * one label string to ba_2.b, and a few also pass PaletteHolder.palette().danger. Index 25 adds an
 * icon and a spacer, the fallback builds a sticker-and-text row, and every path returns Unit.
 */
package verification

import app.chat.ui.MessageRenderer
import app.chat.ui.StickerCatalog
import app.ui3.PaletteHolder
import app.sticker.ba_2
import app.sticker.m4_2
import app.support2.ia_2
import s1.c1_2
import s1.e1_2

// One class backs several composable slots; caseIndex picks the label or row to draw.
class ActionButtonsContent(val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The when has no range check: indices 0 to 25 each select a case, and every other Int,
     * negative ones included, falls to the else branch, which expects p1 to be an s1.s_2 rather
     * than an e1_2. A p1, p2 or p3 of the wrong type throws ClassCastException at its cast before
     * ba_2.b or any layout call runs.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
        0 -> {
            // p1 is cast only as a type check; its value is never read afterwards in any labelled
            // case.
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            // The second argument is true unless bits 0 and 4 of changed together equal exactly
            // 16. For changed = 16 it is false, while for 17 or 0 it is true. Bit 0 alone is the
            // first argument. Every case repeats this same test, so a change to it has to be made
            // in each branch.
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                // Label-only cases pass 0L as the third argument and 131070 as the last. The cases
                // that pass PaletteHolder.palette().danger instead also pass 131066, a value
                // smaller by 4, so the two arguments vary together across the cases shown.
                ba_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                // When T returns false, W is the only call made in the case and ba_2.b is not
                // reached.
                composer.W()
            }
            Unit
        }
        1 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                // Same shape as case 0; only the label string differs.
                ba_2.b("Cambiar foto", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        2 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                // palette() is read on every invocation, not stored in the class, so the colour
                // comes from whatever PaletteHolder returns at that moment.
                ba_2.b("Quitar foto", null, PaletteHolder.palette().danger, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
            } else {
                composer.W()
            }
            Unit
        }
        3 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                // Cases 3 and 4 are identical, and 0, 5, 16, 19 and 20 all pass "Cancelar". Each
                // index is its own slot, so editing one case changes only the slots built with
                // that index.
                ba_2.b("Quitar", null, PaletteHolder.palette().danger, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
            } else {
                composer.W()
            }
            Unit
        }
        4 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Quitar", null, PaletteHolder.palette().danger, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
            } else {
                composer.W()
            }
            Unit
        }
        5 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        6 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Leer", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        7 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Aceptar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        8 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                // Revocar uses the danger colour like cases 2, 3, 4 and 23, while all other label
                // cases keep 0L in that position.
                ba_2.b("Revocar", null, PaletteHolder.palette().danger, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
            } else {
                composer.W()
            }
            Unit
        }
        9 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Cerrar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        10 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Copiar clave", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        11 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Desbloquear", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        12 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Guardar nombre visible", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        13 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Ya los guarde", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        14 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Copiar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        15 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Activar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        16 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        17 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Abrir aplicacion de codigos", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        18 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Cambiar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        19 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        20 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Cancelar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        21 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Abrir WhatsApp", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        22 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Prefiero cambiarlo", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        23 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                // With 2, 3, 4 and 8, this is one of five cases that pass palette().danger
                // together with 131066.
                ba_2.b("Cerrar cuenta", null, PaletteHolder.palette().danger, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
            } else {
                composer.W()
            }
            Unit
        }
        24 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                ba_2.b("Volver", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            } else {
                composer.W()
            }
            Unit
        }
        25 -> {
            p1 as e1_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                // Icon, small gap, then the label
                val icon = ia_2.c()
                // In index 25, the value from ia_2.c() goes to m4_2.b with c_2.m(modifier, 18f)
                // and the accent tint. It is followed by c_2.q(modifier, 8f) and then the label.
                val tint = PaletteHolder.palette().accent
                val modifier = a3.n_2.P
                // 432 travels with the icon call and 6 with the label call. These constants are
                // fixed at each call site and are not derived from changed.
                m4_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(modifier, 18f), tint, composer, 432, 0)
                s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifier, 8f), composer)
                // Unlike the plain labels, this call passes accentText as its colour and therefore
                // 131066 as the last argument, matching the danger-coloured cases.
                ba_2.b("Copiar el código", null, PaletteHolder.palette().accentText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066)
            } else {
                composer.W()
            }
            Unit
        }
        else -> {
            // This branch is the fallback for every index outside 0..25. Here p1 must be an
            // s1.s_2, so a slot built with caseIndex 26 but handed an e1_2 throws at this cast.
            p1 as s1.s_2
            val composer = p2 as o2.r_2
            val changed = p3 as Int
            if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                // Inlined row layout: badge sticker followed by the ambassador text
                val alignment = a3.d_2.Z
                // rowPolicy is built from s1.i_2.a and the a3.d_2.Z alignment, and it is handed to
                // y_2.D with z3.j_2.f once the node step below has run.
                val rowPolicy = c1_2.a(s1.i_2.a, alignment, composer, 48)
                // compoundKey is the hash of composer.T's value. It is compared with composer.Q()
                // further down to decide whether ga.c_2.s runs.
                val compoundKey = composer.T.hashCode()
                val localMap = composer.l()
                val modifier = a3.n_2.P
                val materializedModifier = a3.a_2.c(modifier, composer)
                val nodeFactory = z3.j_2.b
                // The calls run in this order: g0, then k(nodeFactory) when composer.S is true or
                // p0 otherwise, then three y_2.D calls and the conditional key call. Only after
                // these come the sticker, the spacer and the text, with q(true) last.
                composer.g0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                o2.y_2.D(rowPolicy, z3.j_2.f, composer)
                o2.y_2.D(localMap, z3.j_2.e, composer)
                val setCompoundKey = z3.j_2.g
                // ga.c_2.s runs when composer.S is true or Q() differs from compoundKey. With S
                // false and an equal key, the call is left out.
                if (composer.S || composer.Q() != compoundKey) {
                    ga.c_2.s(compoundKey, composer, compoundKey, setCompoundKey)
                }
                o2.y_2.D(materializedModifier, z3.j_2.d, composer)
                // The sticker is looked up by its fixed id on every invocation. A null result puts
                // nothing in its place, but the 12f spacer and the text still follow.
                val sticker = StickerCatalog.findStickerById("embajador/embajador")
                if (sticker == null) {
                    // The two branches call c0 with keys one apart, so each path has its own key,
                    // and both are followed by the same q(false).
                    composer.c0(-175832153)
                } else {
                    composer.c0(-175832152)
                    // The sticker goes to MessageRenderer at size 56f with flag 48.
                    MessageRenderer.renderSticker(sticker, 56f, composer, 48)
                }
                composer.q(false)
                s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifier, 12f), composer)
                // This text passes n4.k_2.T in the sixth argument slot, and uses 196614 and 131038
                // where the plain labels use 6 and 131070.
                ba_2.b("¡Usted es embajador de Parlavia! Gracias por invitar a tantas personas.", null, 0L, 0L, null, n4.k_2.T, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038)
                // q(true) is the last call of the row branch. It comes after the children and
                // pairs in position with the g0 call that started the sequence.
                composer.q(true)
            } else {
                // As in every case, a false T result leaves W as the only call, so neither the
                // sticker lookup nor the text runs.
                composer.W()
            }
            // Unit is returned from the else branch as from every labelled case, so callers never
            // receive another value.
            Unit
        }
    }
}

/*
 * Renders one of two composable bodies, chosen by variant. Variant 0 lays out a verified carné: an
 * icon, a title, the avatar in a box, the full name, an optional @torokey, and optional
 * verification and expiry lines. Variant 1 draws a placeholder over a text field while the
 * description is empty. The payload is cast to Carne in variant 0 and to o2.b1_2 in variant 1, so
 * an instance must be built with the payload that matches its variant, or invoke throws
 * ClassCastException. CarneVerificadoContent builds variant 0 with the profile color and the
 * checked Carne.
 */
package app.carne.ui

import com.galbelia.app.datos.Carne
import helpers.ComposeHelpers
import app.ui3.formatDate
import app.ui3.ItemComposables
import app.ui3.PaletteHolder

/**
 * Variant 0: details of a valid carné (avatar, name, torokey and dates).
 * Variant 1: placeholder shown inside the empty description field.
 */
class CarneDetalleContent(
    @JvmField val variant: Int,
    @JvmField val color: Long,
    @JvmField val payload: Any?
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * In variant 0, p1 is ignored, p2 must be an o2.r_2 and p3 an Int. Any variant other than 0
     * takes the placeholder branch, so only 0 and 1 are meaningful. Both branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                val carne = payload as Carne
                val composer = p2 as o2.r_2
                val changed = p3 as Int
                // composer.T receives bit 0 of changed and whether the 0x11 bits of changed differ
                // from 16. For changed = 16 the second argument is false; for 0 or 17 it is true.
                // If T returns false, only composer.W() runs in the else branch.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = a3.n_2.P
                    val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val horizontalAlignment = a3.d_2.c0
                    val columnPolicy = s1.q_2.a(s1.i_2.c, horizontalAlignment, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = a3.a_2.c(columnModifier, composer)
                    val nodeFactory = z3.j_2.b
                    // This composer.g0 is matched by the composer.q(true) at the very end of the
                    // branch. The avatar box's g0 further down is matched by the q(true) right
                    // after Avatar, so every text after that call is emitted inside the outer
                    // pair.
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    val setPolicy = z3.j_2.f
                    o2.y_2.D(columnPolicy, setPolicy, composer)
                    val setLocals = z3.j_2.e
                    o2.y_2.D(locals, setLocals, composer)
                    val setKeyHash = z3.j_2.g
                    // The key hash is handed to ComposeHelpers only when composer.S is true or
                    // composer.Q() returns a value different from keyHash; the avatar box below
                    // repeats the same check with its own hash.
                    if (composer.S || composer.Q() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = z3.j_2.d
                    o2.y_2.D(materialized, setModifier, composer)
                    val icon = kb.i7_2.d()
                    val iconColor = PaletteHolder.current().primary
                    k2.m4_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(modifier, 36f), iconColor, composer, 432, 0)
                    val titleColor = PaletteHolder.current().primary
                    val fontWeight = n4.k_2.U
                    k2.ba_2.b(
                        "Identidad verificada", null, titleColor, 0L, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 196614, 0, 131034
                    )
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 10f), composer)
                    val shape = z1.e_2.a
                    // The constructor color goes into kb.ea_2.a together with 3f and shape
                    // z1.e_2.a, and the result is wrapped by a_2.j with 4f. CarneVerificadoContent
                    // passes the parsed perfilColor here, or the palette primary when parsing
                    // fails.
                    val avatarModifier = androidx.compose.foundation.layout.a_2.j(kb.ea_2.a(modifier, 3f, color, shape), 4f)
                    val boxPolicy = s1.n_2.e(a3.d_2.P, false)
                    val avatarKeyHash = composer.T.hashCode()
                    val avatarLocals = composer.l()
                    val avatarMaterialized = a3.a_2.c(avatarModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(boxPolicy, setPolicy, composer)
                    o2.y_2.D(avatarLocals, setLocals, composer)
                    if (composer.S || composer.Q() != avatarKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(avatarKeyHash, composer, avatarKeyHash, setKeyHash)
                    }
                    o2.y_2.D(avatarMaterialized, setModifier, composer)
                    // The display name is nombres and apellidos joined with a space, for example
                    // "Ana" and "Ruiz" give "Ana Ruiz". The same string is built again for the
                    // title text below. The values 72 and true are passed as given.
                    ItemComposables.Avatar(
                        carne.avatarUuid,
                        listOf(carne.nombres, carne.apellidos).joinToString(" "),
                        72,
                        true,
                        composer,
                        3456,
                        0
                    )
                    composer.q(true)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 8f), composer)
                    k2.ba_2.b(
                        listOf(carne.nombres, carne.apellidos).joinToString(" "), null, 0L, kb.d7_2.c(20), null, fontWeight,
                        null, 0L, u4.k_2(3), 0L, 0, false, 0, 0, null, composer, 199680, 0, 130518
                    )
                    // When torokey is null, only composer.c0 and the closing q(false) run, and no
                    // handle line appears. Otherwise it is shown with an "@" prefix, so "lucas"
                    // becomes "@lucas". Each branch passes its own key to c0.
                    val torokey = carne.torokey
                    if (torokey == null) {
                        composer.c0(1098893630)
                    } else {
                        composer.c0(1098893631)
                        k2.ba_2.b(
                            "@" + torokey, null, PaletteHolder.current().primary, 0L, null, n4.k_2.T, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 196608, 0, 131034
                        )
                    }
                    composer.q(false)
                    // The verification line is optional: a null verificadoDesde leaves only the
                    // c0/q(false) pair.
                    val verificadoDesde = carne.verificadoDesde
                    if (verificadoDesde == null) {
                        composer.c0(1099020265)
                    } else {
                        composer.c0(1099020266)
                        // The verification date goes through formatDate, but the expiry goes
                        // through ItemComposables.formatExpiry, so the two lines use different
                        // formatters.
                        k2.ba_2.b(
                            "Verificada desde el " + formatDate(verificadoDesde), null,
                            PaletteHolder.current().secondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(k2.ia_2.a) as k2.ha_2).l, composer, 0, 0, 65530
                        )
                    }
                    composer.q(false)
                    // A null venceEn likewise skips the expiry line. A non-null value is appended
                    // to the fixed "Este carné vence: " prefix after ItemComposables.formatExpiry.
                    val venceEn = carne.venceEn
                    if (venceEn == null) {
                        composer.c0(1099220556)
                    } else {
                        composer.c0(1099220557)
                        k2.ba_2.b(
                            "Este carn\u00e9 vence: " + ItemComposables.formatExpiry(venceEn), null,
                            PaletteHolder.current().secondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (composer.j(k2.ia_2.a) as k2.ha_2).l, composer, 0, 0, 65530
                        )
                    }
                    composer.q(false)
                    // Closes the outer column opened by the first composer.g0.
                    composer.q(true)
                } else {
                    composer.W()
                }
                Unit
            }
            else -> {
                // Variant 1 expects the payload to be an o2.b1_2 holding the description text, and
                // p1 to be the inner text field lambda that must still be drawn.
                val descriptionState = payload as o2.b1_2<*>
                @Suppress("UNCHECKED_CAST")
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as o2.r_2
                val changed = p3 as Int
                // Bit 2 or bit 1 is added only when the 6 bits of changed are zero. For example,
                // changed = 0 with composer.h returning true gives flags = 4, and (4 and 0x13) = 0
                // ≠ 18, so T's second argument is true. With changed = 18 the flags stay 18 and
                // that argument is false.
                val flags = if ((changed and 6) == 0) changed or (if (composer.h(innerTextField)) 4 else 2) else changed
                if (composer.T(flags and 1, (flags and 0x13) != 18)) {
                    val boxPolicy = s1.n_2.e(a3.d_2.P, false)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = a3.a_2.c(a3.n_2.P, composer)
                    val nodeFactory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(boxPolicy, z3.j_2.f, composer)
                    o2.y_2.D(locals, z3.j_2.e, composer)
                    val setKeyHash = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    // The state value is cast to a non-null String, so a null value would make
                    // this cast throw. Only an empty string shows the placeholder, drawn in the
                    // constructor color passed through h3.q_2.c with 0.6f. Any other text takes
                    // the c0(1235037977) branch, which emits nothing.
                    if ((descriptionState.value as String).length == 0) {
                        composer.c0(-1760131051)
                        k2.ba_2.b(
                            "Agregar una descripcion (opcional)", null, h3.q_2.c(color, 0.6f, 0.0f, 0.0f, 0.0f, 14),
                            0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131066
                        )
                    } else {
                        composer.c0(1235037977)
                    }
                    composer.q(false)
                    // innerTextField is invoked after the placeholder decision, with the flags
                    // masked by 0xe; with flags = 4, it receives 4.
                    ComposeHelpers.invokeContent(flags and 0xe, innerTextField, composer, true)
                } else {
                    composer.W()
                }
                Unit
            }
        }
    }
}

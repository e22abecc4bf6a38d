/*
 * Renders one of two composable bodies, selected by the constructor that built the instance. The
 * first constructor sets variant 0 and stores a CarneNuevo, a profile state and the remaining
 * seconds. The second sets variant 1 and stores a description, an icon and a title. Both keep
 * their data in the untyped slots first, second and third, and invoke casts them back. Variant 0
 * shows the profile avatar, name and @torokey, a QR bitmap encoded from the carné url or token,
 * and a countdown row. Variant 1 shows an icon and a title in a row, followed by a description.
 */
package app.carne.ui

import android.graphics.Bitmap
import com.galbelia.app.datos.CarneNuevo
import com.galbelia.app.datos.Perfil
import helpers.ComposeHelpers
import app.chat.AppHelpers
import app.ui3.ItemComposables
import app.ui3.PaletteHolder

/**
 * Variant 0: the user's own carné with its QR code and countdown.
 * Variant 1: a row with icon and title followed by a description.
 */
class CarneQrContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set to 0 by the first constructor and 1 by the second. invoke sends every non-zero value to
     * the description branch.
     */
    @JvmField val variant: Int
    @JvmField val color: Long
    /**
     * The slots change type with the variant. first is a CarneNuevo or a description String;
     * second is an o2.b1_2 or an n3.f_2 icon; third is a Long? or a title String. Only the
     * constructors assign them, since they are val.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(color: Long, nuevo: CarneNuevo, perfilState: o2.b1_2<*>, remainingSeconds: Long?) {
        // remainingSeconds may be null. invoke reads null as 0, so the countdown then shows 0:00
        // in the warning color.
        variant = 0
        this.color = color
        first = nuevo
        second = perfilState
        third = remainingSeconds
    }

    /**
     * p1 is not read in either variant. p2 is cast to o2.r_2, and p3 to Int.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (variant) {
            0 -> {
                val nuevo = first as CarneNuevo
                val perfilState = second as o2.b1_2<*>
                val remaining = third as Long?
                val composer = p2 as o2.r_2
                val changed = p3 as Int
                // Same gate as the other bodies: for changed = 16 the second argument to
                // composer.T is false. When T returns false, composer.W() runs instead.
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = a3.n_2.P
                    val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val horizontalAlignment = a3.d_2.c0
                    val columnPolicy = s1.q_2.a(s1.i_2.c, horizontalAlignment, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = a3.a_2.c(columnModifier, composer)
                    val nodeFactory = z3.j_2.b
                    // There are four nested composer.g0 calls in this branch. The column's is
                    // closed by the last q(true), the avatar box's by the q(true) after Avatar,
                    // the QR box's by the q(true) after the image, and the countdown row's by the
                    // second-to-last q(true).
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
                    if (composer.S || composer.Q() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = z3.j_2.d
                    o2.y_2.D(materialized, setModifier, composer)
                    val shape = z1.e_2.a
                    val avatarModifier = androidx.compose.foundation.layout.a_2.j(kb.ea_2.a(modifier, 3f, color, shape), 4f)
                    val boxAlignment = a3.d_2.P
                    val boxPolicy = s1.n_2.e(boxAlignment, false)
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
                    // perfilState.value is read and cast to Perfil? on each use. A null Perfil
                    // passes a null uuid and null name to Avatar, an empty name to the title text,
                    // and leaves out the @torokey line.
                    val perfil = perfilState.value as Perfil?
                    val avatarUuid = perfil?.avatarUuid
                    val perfilForName = perfilState.value as Perfil?
                    ItemComposables.Avatar(avatarUuid, perfilForName?.nombreCompleto, 72, true, composer, 3456, 0)
                    composer.q(true)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 8f), composer)
                    val nombre = (perfilState.value as Perfil?)?.nombreCompleto ?: ""
                    val fontWeight = n4.k_2.U
                    k2.ba_2.b(
                        nombre, null, 0L, kb.d7_2.c(20), null, fontWeight, null, 0L, u4.k_2(3), 0L, 0, false, 0,
                        0, null, composer, 199680, 0, 130518
                    )
                    val torokey = (perfilState.value as Perfil?)?.torokey
                    if (torokey == null) {
                        composer.c0(486531433)
                    } else {
                        composer.c0(486531434)
                        k2.ba_2.b(
                            "@" + torokey, null, PaletteHolder.current().primary, 0L, null, n4.k_2.T, null, 0L, null, 0L, 0,
                            false, 0, 0, null, composer, 196608, 0, 131034
                        )
                    }
                    composer.q(false)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 12f), composer)
                    // The QR image is rebuilt only when the url or token changes
                    val url = nuevo.url
                    val token = nuevo.token
                    // The non-short-circuit or calls composer.f for both url and token on every
                    // pass. With ||, the token call would be skipped whenever the url call
                    // returned true.
                    val invalid = composer.f(url) or composer.f(token)
                    var qrImage = composer.Q()
                    // A new bitmap is also built when composer.Q() returns o2.l_2.a. The new
                    // h3.f_2 is passed to composer.m0; otherwise the value from composer.Q() is
                    // drawn as it stands.
                    if (invalid || qrImage == o2.l_2.a) {
                        // The url takes precedence, and the token is encoded only when the url is
                        // null. With both null, an empty string is passed to the encoder.
                        val contenido = nuevo.url ?: nuevo.token ?: ""
                        // 720 is passed to AppHelpers.encodeQrBitmap as given; the returned Bitmap
                        // is wrapped in h3.f_2 so it can be drawn below.
                        val bitmap: Bitmap = AppHelpers.encodeQrBitmap(720, contenido)
                        qrImage = h3.f_2(bitmap)
                        composer.m0(qrImage)
                    }
                    val image = qrImage as h3.f_2
                    // sixteenDp feeds both the z1.e_2.a shape of the QR background and the size of
                    // the timer icon, so changing it alters both.
                    val sixteenDp = 16f
                    val qrBackground = androidx.compose.foundation.a_2.b(
                        kb.c7_2.b(modifier, z1.e_2.a(sixteenDp)),
                        h3.q_2.d,
                        h3.h0_2.a
                    )
                    // qrPadding goes to a_2.j for the QR box and to c_2.e for the spacer after the
                    // box, so one change moves both.
                    val qrPadding = 10f
                    val qrModifier = androidx.compose.foundation.layout.a_2.j(qrBackground, qrPadding)
                    val qrPolicy = s1.n_2.e(boxAlignment, false)
                    val qrKeyHash = composer.T.hashCode()
                    val qrLocals = composer.l()
                    val qrMaterialized = a3.a_2.c(qrModifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(qrPolicy, setPolicy, composer)
                    o2.y_2.D(qrLocals, setLocals, composer)
                    if (composer.S || composer.Q() != qrKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(qrKeyHash, composer, qrKeyHash, setKeyHash)
                    }
                    o2.y_2.D(qrMaterialized, setModifier, composer)
                    // The QR image is drawn with the Spanish content description and
                    // c_2.m(modifier, 230f).
                    kb.ia_2.b(
                        image,
                        "C\u00f3digo QR del carn\u00e9",
                        androidx.compose.foundation.layout.c_2.m(modifier, 230f),
                        composer,
                        432,
                        248
                    )
                    composer.q(true)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, qrPadding), composer)
                    val verticalAlignment = a3.d_2.Z
                    val rowPolicy = s1.c1_2.a(s1.i_2.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = a3.a_2.c(modifier, composer)
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(rowPolicy, setPolicy, composer)
                    o2.y_2.D(rowLocals, setLocals, composer)
                    if (composer.S || composer.Q() != rowKeyHash) {
                        ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    o2.y_2.D(rowMaterialized, setModifier, composer)
                    val timerIcon = kb.e0_2.d()
                    // Under a minute left the countdown switches to the warning color
                    val timerIconColor = if ((remaining ?: 0L) < 60L) PaletteHolder.current().warning else PaletteHolder.current().secondary
                    k2.m4_2.b(timerIcon, null, androidx.compose.foundation.layout.c_2.m(modifier, sixteenDp), timerIconColor, composer, 432, 0)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifier, 6f), composer)
                    // seconds and the remainder below both treat a null remaining as 0.
                    val seconds = remaining ?: 0L
                    val secondsPerMinute = 60L
                    // The minutes are seconds / 60 and the remainder is zero-padded to two digits.
                    // For remaining = 125 the text reads "Vence en 2:05"; for 59 it reads "Vence
                    // en 0:59" in the warning color, the same rule as the icon. String.format uses
                    // the default locale.
                    k2.ba_2.b(
                        String.format("Vence en %d:%02d", seconds / secondsPerMinute, (remaining ?: 0L) % secondsPerMinute), null,
                        if ((remaining ?: 0L) < 60L) PaletteHolder.current().warning else PaletteHolder.current().secondary,
                        0L, null, n4.k_2.T, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131034
                    )
                    // The first q(true) closes the countdown row; the second closes the outer
                    // column.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.W()
                }
                Unit
            }
            else -> {
                // Variant 1 reads its slots in the order the second constructor filled them:
                // description, icon, title.
                val description = first as String
                val icon = second as n3.f_2
                val title = third as String
                val composer = p2 as o2.r_2
                val changed = p3 as Int
                if (composer.T(changed and 1, (changed and 0x11) != 16)) {
                    val verticalAlignment = a3.d_2.Z
                    val rowPolicy = s1.c1_2.a(s1.i_2.a, verticalAlignment, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val modifier = a3.n_2.P
                    val materialized = a3.a_2.c(modifier, composer)
                    val nodeFactory = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(rowPolicy, z3.j_2.f, composer)
                    o2.y_2.D(locals, z3.j_2.e, composer)
                    val setKeyHash = z3.j_2.g
                    if (composer.S || composer.Q() != keyHash) {
                        ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    o2.y_2.D(materialized, z3.j_2.d, composer)
                    val iconModifier = androidx.compose.foundation.layout.c_2.m(modifier, 32f)
                    // The constructor color tints both the icon and the title.
                    val tint = color
                    k2.m4_2.b(icon, null, iconModifier, tint, composer, 432, 0)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifier, 12f), composer)
                    k2.ba_2.b(
                        title, null, tint, 0L, null, n4.k_2.U, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.j(k2.ia_2.a) as k2.ha_2).h, composer, 196608, 0, 65498
                    )
                    // Closes the icon/title row, so the description is emitted after it, with a
                    // top inset of 8f via a_2.n.
                    composer.q(true)
                    val descriptionColor = PaletteHolder.current().muted
                    k2.ba_2.b(
                        description, androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), descriptionColor,
                        0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131064
                    )
                } else {
                    composer.W()
                }
                Unit
            }
        }
    }

    /**
     * The parameter order is description, icon, color, title. Only description, icon and title map
     * onto first, second and third, in that order.
     */
    constructor(description: String, icon: n3.f_2, color: Long, title: String) {
        variant = 1
        first = description
        second = icon
        this.color = color
        third = title
    }
}

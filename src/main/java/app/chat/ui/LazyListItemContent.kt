/*
 * Renders one row of a lazy list for the item at the given index, picking one of three layouts
 * from kind and casting list[index] to the matching data class. The row is built only when the bit
 * test at the top does not send control to W(). Each layout builds nested nodes: an outer row,
 * then an inner box, column or chip row. Every node is set up in the same order: policy, hash,
 * locals and materialized modifier are gathered, g0 opens the node, then policy, locals, key hash
 * and modifier are set before its children. Each g0 is matched by a later q(true) and each c0 by a
 * q(false), in nested order, so any change to emitted content has to keep that pairing. Click and
 * revoke handlers are ActionLambda values built from a numeric code, the item and the shared
 * state; they are cached through Q/m0 and rebuilt only when needed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui3.ItemComposables as Components
import app.ui3.PaletteHolder
import app.chat.ui.ListRowAction as ActionLambda
import app.web.WebLinkScreens
import com.galbelia.app.datos.Dispositivo
import com.galbelia.app.datos.Miembro
import com.galbelia.app.datos.SesionWeb
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.support2.ga_2
import kotlin.jvm.internal.Lambda
import verification.contents.SettingsScreens

/**
 * Renderiza el contenido de cada ítem de una lista perezosa:
 *  - `kind == 0`: miembros ([Miembro])
 *  - `kind == 1`: sesiones web vinculadas ([SesionWeb])
 *  - cualquier otro: teléfonos vinculados ([Dispositivo])
 */
class LazyListItemContent(
    @JvmField val list: List<*>,
    @JvmField val state: o2.b1_2<*>,
    @JvmField val kind: Int,
) : Lambda<Any?>(4), Function4<androidx.compose.foundation.lazy.a_2, Int, o2.r_2, Int, Any?> {
            /**
             * Takes the item scope, the item index, the composer and the caller's change bits. The
             * index goes straight into list, so it must lie within list's bounds, or List throws
             * IndexOutOfBoundsException. The element must also be of the class that kind selects,
             * or the cast throws ClassCastException.
             */
            override fun invoke(`$this$item`: androidx.compose.foundation.lazy.a_2, it: Int, `$composer`: o2.r_2, `$changed`: Int): Any? {
                var `$dirty` = `$changed`
                // $dirty starts as the caller's bits. When both bits of mask 6 are clear, they are
                // filled from f($this$item): 4 when it returns true, 2 otherwise.
                if ((`$changed` and 6) == 0) `$dirty` = `$changed` or (if (`$composer`.f(`$this$item`)) 4 else 2)
                // The index is handled the same way in mask 0x30: 32 when d(it) returns true, 16
                // otherwise. Example: changed = 0 and both calls return false gives dirty = 2 | 16
                // = 18.
                if ((`$changed` and 0x30) == 0) `$dirty` = `$dirty` or (if (`$composer`.d(it)) 32 else 16)
                // The test needs bit 0x01 clear and bits 0x02, 0x10 and 0x80 set. With dirty = 18,
                // 18 & 0x93 = 18, which is not 146, so the body runs. With changed = 0x80 and both
                // calls false, dirty = 0x92 = 146; then, if F() is true, only W() is called and
                // nothing is emitted.
                if ((`$dirty` and 0x93) == 146 && `$composer`.F()) {
                    `$composer`.W()
                } else {
                    // Member layout: the whole row reacts to a click unless it is the current
                    // user's row.
                    if (kind == 0) {
                        val m = list[it] as Miembro
                        `$composer`.c0(972286787)
                        val companion = a3.n_2.P
                        val fillWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                        // enabled is false only when soyYo is exactly true; null or false leave
                        // the row clickable.
                        val enabled = m.soyYo != true
                        val changedMember = `$composer`.f(m)
                        // The stored value from Q() is reused unless f(m) returns true or Q()
                        // returned the sentinel o2.l_2.a. In either case ActionLambda(12, m,
                        // state) is built and stored with m0. Without this check a new instance
                        // would be created on every invocation.
                        var onClick = `$composer`.Q()
                        if (changedMember || onClick === o2.l_2.a) {
                            onClick = ActionLambda(12, m, state)
                            `$composer`.m0(onClick)
                        }
                        // Fila del miembro
                        val rowModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.f(fillWidth, enabled, null, null, onClick as () -> Unit, 6), 16f, 9f)
                        val centerVertically = a3.d_2.Z
                        // Policy built from s1.i_2.a and centerVertically. This row and every
                        // nested node below gather the same four values before g0.
                        val rowPolicy = s1.c1_2.a(s1.i_2.a, centerVertically, `$composer`, 48)
                        val rowHash = `$composer`.T.hashCode()
                        val rowLocals = `$composer`.l()
                        val rowModifierMaterialized = a3.a_2.c(rowModifier, `$composer`)
                        // nodeConstructor and the four setters from z3.j_2 are read once per
                        // branch and reused for the box and column nodes below.
                        val nodeConstructor = z3.j_2.b
                        `$composer`.g0()
                        // When S is true a node is created through k(nodeConstructor); otherwise
                        // p0() is called instead.
                        if (`$composer`.S) {
                            `$composer`.k(nodeConstructor)
                        } else {
                            `$composer`.p0()
                        }
                        val setMeasurePolicy = z3.j_2.f
                        o2.y_2.D(rowPolicy, setMeasurePolicy, `$composer`)
                        val setLocals = z3.j_2.e
                        o2.y_2.D(rowLocals, setLocals, `$composer`)
                        val setKeyHash = z3.j_2.g
                        // The key hash is written only when S is true or Q() differs from rowHash,
                        // so an unchanged hash causes no write.
                        if (`$composer`.S || `$composer`.Q() != rowHash) {
                            ga.c_2.s(rowHash, `$composer`, rowHash, setKeyHash)
                        }
                        val setModifier = z3.j_2.d
                        // The modifier is always set last, after policy, locals and hash; the box,
                        // column and chip nodes repeat this order.
                        o2.y_2.D(rowModifierMaterialized, setModifier, `$composer`)
                        // Avatar con indicador de conexión
                        val boxPolicy = s1.n_2.e(a3.d_2.P, false)
                        val boxHash = `$composer`.T.hashCode()
                        val boxLocals = `$composer`.l()
                        val boxModifierMaterialized = a3.a_2.c(companion, `$composer`)
                        `$composer`.g0()
                        if (`$composer`.S) {
                            `$composer`.k(nodeConstructor)
                        } else {
                            `$composer`.p0()
                        }
                        o2.y_2.D(boxPolicy, setMeasurePolicy, `$composer`)
                        o2.y_2.D(boxLocals, setLocals, `$composer`)
                        if (`$composer`.S || `$composer`.Q() != boxHash) {
                            ga.c_2.s(boxHash, `$composer`, boxHash, setKeyHash)
                        }
                        o2.y_2.D(boxModifierMaterialized, setModifier, `$composer`)
                        // Avatar drawn at 44f. The verified flag counts only when verificado is
                        // exactly true, so null is treated as not verified.
                        Components.VerifiedAvatar(m.avatarUuid, m.nombreMostrar, 44f, m.verificado == true, `$composer`, 384, 0)
                        // The dot is emitted only when enLinea is exactly true. Both arms open a
                        // group with their own c0 key, so the single q(false) below closes
                        // whichever one ran.
                        if (m.enLinea == true) {
                            `$composer`.c0(-182543417)
                            val dotModifier = androidx.compose.foundation.layout.c_2.m(
                                androidx.compose.foundation.layout.b_2.a(companion, a3.d_2.R), 12f)
                            val circle = z1.e_2.a
                            val clippedDot = kb.c7_2.b(dotModifier, circle)
                            // Two colours are layered on the 12f dot: the palette background
                            // before the 2f call and the accent after it, with circle passed to
                            // kb.c7_2.b both times.
                            val ringColor = PaletteHolder.palette().background
                            val rectangle = h3.h0_2.a
                            s1.n_2.a(androidx.compose.foundation.a_2.b(kb.c7_2.b(androidx.compose.foundation.layout.a_2.j(
                                androidx.compose.foundation.a_2.b(clippedDot, ringColor, rectangle), 2f), circle),
                                PaletteHolder.palette().accent, rectangle), `$composer`, 0)
                        } else {
                            `$composer`.c0(-1379081649)
                        }
                        // q(false) closes the dot group and q(true) closes the avatar box node.
                        `$composer`.q(false)
                        `$composer`.q(true)
                        // s1.b_2.a with a 12f modifier sits between the avatar box and the text
                        // column.
                        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(companion, 12f), `$composer`)
                        if (!(1.0f > 0.0)) {
                            a7.e_2.d("invalid weight 1.0; must be greater than zero")
                            return null
                        }
                        // Columna con nombre y torokey
                        val weight = LayoutWeightElement(1.0f, true)
                        // The column carries weight 1.0 with fill true, so it takes the row width
                        // left after the avatar and the 12f element, and the role caption follows
                        // it.
                        val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, `$composer`, 0)
                        val columnHash = `$composer`.T.hashCode()
                        val columnLocals = `$composer`.l()
                        val columnModifierMaterialized = a3.a_2.c(weight, `$composer`)
                        `$composer`.g0()
                        if (`$composer`.S) {
                            `$composer`.k(nodeConstructor)
                        } else {
                            `$composer`.p0()
                        }
                        o2.y_2.D(columnPolicy, setMeasurePolicy, `$composer`)
                        o2.y_2.D(columnLocals, setLocals, `$composer`)
                        if (`$composer`.S || `$composer`.Q() != columnHash) {
                            ga.c_2.s(columnHash, `$composer`, columnHash, setKeyHash)
                        }
                        o2.y_2.D(columnModifierMaterialized, setModifier, `$composer`)
                        // The name is replaced by "Usted" only when soyYo is exactly true.
                        ba_2.b(if (m.soyYo == true) "Usted" else m.nombreMostrar,
                            null, 0L, 0L, null, n4.k_2.T, null, 0L, null, 0L, 2, false, 1, 0, null, `$composer`, 196608,
                            3120, 120798)
                        val torokey = m.torokey
                        // A null torokey renders as a bare "@".
                        ba_2.b("@" + (torokey ?: ""), null, PaletteHolder.palette().textSecondary, 0L, null, null, null,
                            0L, null, 0L, 0, false, 0, 0, (`$composer`.j(ia_2.a) as ha_2).l, `$composer`, 0, 0, 65530)
                        `$composer`.q(true)
                        // Only "propietario" and "admin" show a caption. Any other value,
                        // including null, opens and closes an empty group, so every arm uses one
                        // c0 and one q(false).
                        when (m.rol) {
                            "propietario" -> {
                                `$composer`.c0(-36478420)
                                Components.CaptionText("Propietario", 0L, `$composer`, 6, 2)
                                `$composer`.q(false)
                            }
                            "admin" -> {
                                `$composer`.c0(-36476666)
                                Components.CaptionText("Admin", 0L, `$composer`, 6, 2)
                                `$composer`.q(false)
                            }
                            else -> {
                                `$composer`.c0(-1146715511)
                                `$composer`.q(false)
                            }
                        }
                        // q(true) closes the row node, and q(false) closes the group opened by
                        // c0(972286787).
                        `$composer`.q(true)
                        `$composer`.q(false)
                    } else if (kind == 1) {
                        // Web session layout: leading icon, detail column and revoke control,
                        // followed by a divider.
                        val d = list[it] as SesionWeb
                        `$composer`.c0(-1658526355)
                        val companion = a3.n_2.P
                        // Fila de la sesión web
                        val rowModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 20f, 10f)
                        val centerVertically = a3.d_2.Z
                        val rowPolicy = s1.c1_2.a(s1.i_2.a, centerVertically, `$composer`, 48)
                        val rowHash = `$composer`.T.hashCode()
                        val rowLocals = `$composer`.l()
                        val rowModifierMaterialized = a3.a_2.c(rowModifier, `$composer`)
                        val nodeConstructor = z3.j_2.b
                        `$composer`.g0()
                        if (`$composer`.S) {
                            `$composer`.k(nodeConstructor)
                        } else {
                            `$composer`.p0()
                        }
                        val setMeasurePolicy = z3.j_2.f
                        o2.y_2.D(rowPolicy, setMeasurePolicy, `$composer`)
                        val setLocals = z3.j_2.e
                        o2.y_2.D(rowLocals, setLocals, `$composer`)
                        val setKeyHash = z3.j_2.g
                        if (`$composer`.S || `$composer`.Q() != rowHash) {
                            ga.c_2.s(rowHash, `$composer`, rowHash, setKeyHash)
                        }
                        val setModifier = z3.j_2.d
                        o2.y_2.D(rowModifierMaterialized, setModifier, `$composer`)
                        // Leading icon from ga_2.b() tinted with the accent colour, followed by
                        // s1.b_2.a with 14f.
                        k2.m4_2.b(ga_2.b(), null, null, PaletteHolder.palette().accent, `$composer`, 48, 4)
                        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(companion, 14f), `$composer`)
                        if (!(1.0f > 0.0)) {
                            a7.e_2.d("invalid weight 1.0; must be greater than zero")
                            return null
                        }
                        // Columna con navegador, fechas e IP
                        val weight = LayoutWeightElement(1.0f, true)
                        val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, `$composer`, 0)
                        val columnHash = `$composer`.T.hashCode()
                        val columnLocals = `$composer`.l()
                        val columnModifierMaterialized = a3.a_2.c(weight, `$composer`)
                        `$composer`.g0()
                        if (`$composer`.S) {
                            `$composer`.k(nodeConstructor)
                        } else {
                            `$composer`.p0()
                        }
                        o2.y_2.D(columnPolicy, setMeasurePolicy, `$composer`)
                        o2.y_2.D(columnLocals, setLocals, `$composer`)
                        if (`$composer`.S || `$composer`.Q() != columnHash) {
                            ga.c_2.s(columnHash, `$composer`, columnHash, setKeyHash)
                        }
                        o2.y_2.D(columnModifierMaterialized, setModifier, `$composer`)
                        val navegador = d.navegador
                        // A null navegador falls back to "Navegador".
                        ba_2.b(navegador ?: "Navegador", null, 0L, 0L, null, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, `$composer`, 0, 0, 131070)
                        // Both instants go through formatTimestamp and are joined with a middle
                        // dot, as in "Vinculado X · último uso Y".
                        val vinculado = "Vinculado " + Components.formatTimestamp(d.vinculadaEn) + " \u00b7 último uso " +
                            Components.formatTimestamp(d.ultimoUsoEn)
                        val textSecondary = PaletteHolder.palette().textSecondary
                        val typography = ia_2.a
                        ba_2.b(vinculado, null, textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (`$composer`.j(typography) as ha_2).k, `$composer`, 0, 0, 65530)
                        // The IP line appears only for a non-null ip. The else arm opens an empty
                        // group with its own key, so the q(false) after it balances either way.
                        if (d.ip != null) {
                            `$composer`.c0(-35284065)
                            ba_2.b("IP " + d.ip, null, PaletteHolder.palette().textMuted, 0L, null, null, null, 0L, null,
                                0L, 0, false, 0, 0, (`$composer`.j(typography) as ha_2).o, `$composer`, 0, 0, 65530)
                        } else {
                            `$composer`.c0(-1103325214)
                        }
                        `$composer`.q(false)
                        // This q(true) closes the column, so the revoke control is a sibling of
                        // the column inside the row.
                        `$composer`.q(true)
                        val changedSession = `$composer`.f(d)
                        // Cached like the member click handler, but built with code 21 and the
                        // session d; k2.c7_2.j receives it along with
                        // WebLinkScreens.linkCardContent.
                        var onRevoke = `$composer`.Q()
                        if (changedSession || onRevoke === o2.l_2.a) {
                            onRevoke = ActionLambda(21, d, state)
                            `$composer`.m0(onRevoke)
                        }
                        k2.c7_2.j(onRevoke as () -> Unit, null, false, null, null,
                            null, WebLinkScreens.linkCardContent, `$composer`, 805306368, 510)
                        // The row is closed before k2.c7_2.e, so the divider is emitted below the
                        // row and inside the branch group closed right after.
                        `$composer`.q(true)
                        k2.c7_2.e(null, 0.0f, PaletteHolder.palette().divider, `$composer`, 0, 3)
                        `$composer`.q(false)
                    } else {
                        // Phone layout: name, details, last use, status chips and an optional
                        // revoke control, followed by a divider.
                        val dispositivo = list[it] as Dispositivo
                        `$composer`.c0(1815808751)
                        val companion = a3.n_2.P
                        // Fila del teléfono
                        val rowModifier = androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 20f, 10f)
                        val centerVertically = a3.d_2.Z
                        val rowPolicy = s1.c1_2.a(s1.i_2.a, centerVertically, `$composer`, 48)
                        val rowHash = `$composer`.T.hashCode()
                        val rowLocals = `$composer`.l()
                        val rowModifierMaterialized = a3.a_2.c(rowModifier, `$composer`)
                        val nodeConstructor = z3.j_2.b
                        `$composer`.g0()
                        if (`$composer`.S) {
                            `$composer`.k(nodeConstructor)
                        } else {
                            `$composer`.p0()
                        }
                        val setMeasurePolicy = z3.j_2.f
                        o2.y_2.D(rowPolicy, setMeasurePolicy, `$composer`)
                        val setLocals = z3.j_2.e
                        o2.y_2.D(rowLocals, setLocals, `$composer`)
                        val setKeyHash = z3.j_2.g
                        if (`$composer`.S || `$composer`.Q() != rowHash) {
                            ga.c_2.s(rowHash, `$composer`, rowHash, setKeyHash)
                        }
                        val setModifier = z3.j_2.d
                        o2.y_2.D(rowModifierMaterialized, setModifier, `$composer`)
                        if (!(1.0f > 0.0)) {
                            a7.e_2.d("invalid weight 1.0; must be greater than zero")
                            return null
                        }
                        // Columna con nombre, detalles y estado
                        val weight = LayoutWeightElement(1.0f, true)
                        // Same weighted column as in the other branches. Here nothing follows it
                        // in the row except the optional revoke control.
                        val columnPolicy = s1.q_2.a(s1.i_2.c, a3.d_2.b0, `$composer`, 0)
                        val columnHash = `$composer`.T.hashCode()
                        val columnLocals = `$composer`.l()
                        val columnModifierMaterialized = a3.a_2.c(weight, `$composer`)
                        `$composer`.g0()
                        if (`$composer`.S) {
                            `$composer`.k(nodeConstructor)
                        } else {
                            `$composer`.p0()
                        }
                        o2.y_2.D(columnPolicy, setMeasurePolicy, `$composer`)
                        o2.y_2.D(columnLocals, setLocals, `$composer`)
                        if (`$composer`.S || `$composer`.Q() != columnHash) {
                            ga.c_2.s(columnHash, `$composer`, columnHash, setKeyHash)
                        }
                        o2.y_2.D(columnModifierMaterialized, setModifier, `$composer`)
                        var nombre = dispositivo.nombre
                        // The display name falls back from nombre to modelo to "Telefono".
                        // Example: nombre null and modelo "M1" gives "M1".
                        if (nombre == null) nombre = dispositivo.modelo
                        if (nombre == null) nombre = "Telefono"
                        // " (este)" is appended only when actual is exactly true.
                        ba_2.b(nombre + (if (dispositivo.actual == true) " (este)" else ""), null, 0L, 0L, null, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, `$composer`, 0, 0, 131070)
                        val modelo = dispositivo.modelo
                        val str = modelo ?: ""
                        val versionApp = dispositivo.versionApp
                        val str2 = versionApp ?: "-"
                        val atestacionNivel = dispositivo.atestacionNivel
                        // modelo becomes empty when null, while versionApp and atestacionNivel
                        // become "-". Example: modelo null, versionApp "7", level null gives " ·
                        // app 7 · -".
                        val detalle = str + " \u00b7 app " + str2 + " \u00b7 " + (atestacionNivel ?: "-")
                        val textSecondary = PaletteHolder.palette().textSecondary
                        val typography = ia_2.a
                        ba_2.b(detalle, null, textSecondary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (`$composer`.j(typography) as ha_2).k, `$composer`, 0, 0, 65530)
                        // The "confiable desde" suffix is added only for a non-null
                        // confiableDesde, and it uses formatDate instead of formatTimestamp.
                        val ultimoUso = Components.formatTimestamp(dispositivo.ultimoUsoEn)
                        val confiableDesde = dispositivo.confiableDesde
                        ba_2.b("Ultimo uso " + ultimoUso +
                            (if (confiableDesde != null) " \u00b7 confiable desde " + Components.formatDate(confiableDesde) else ""),
                            null, PaletteHolder.palette().textMuted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            (`$composer`.j(typography) as ha_2).o, `$composer`, 0, 0, 65530)
                        // Fila de etiquetas de estado
                        val spacing = s1.i_2.g(6f)
                        val chipsModifier = androidx.compose.foundation.layout.a_2.n(companion, 0.0f, 4f, 0.0f, 0.0f, 13)
                        // Chip row nested inside the column, spaced by s1.i_2.g(6f) and aligned
                        // with a3.d_2.Y. It is a third node set up with the same setter order.
                        val chipsPolicy = s1.c1_2.a(spacing, a3.d_2.Y, `$composer`, 6)
                        val chipsHash = `$composer`.T.hashCode()
                        val chipsLocals = `$composer`.l()
                        val chipsModifierMaterialized = a3.a_2.c(chipsModifier, `$composer`)
                        `$composer`.g0()
                        if (`$composer`.S) {
                            `$composer`.k(nodeConstructor)
                        } else {
                            `$composer`.p0()
                        }
                        o2.y_2.D(chipsPolicy, setMeasurePolicy, `$composer`)
                        o2.y_2.D(chipsLocals, setLocals, `$composer`)
                        if (`$composer`.S || `$composer`.Q() != chipsHash) {
                            ga.c_2.s(chipsHash, `$composer`, chipsHash, setKeyHash)
                        }
                        o2.y_2.D(chipsModifierMaterialized, setModifier, `$composer`)
                        val estado = dispositivo.estado
                        // estado shows "-" when null. The text gets the accent colour only when
                        // estado equals "activo", and the inactive colour for any other value,
                        // null included.
                        Components.CaptionText(estado ?: "-",
                            if (dispositivo.estado == "activo") PaletteHolder.palette().accent else PaletteHolder.palette().inactive,
                            `$composer`, 0, 0)
                        // The "Huella/rostro" caption appears only when biometriaFuerte is exactly
                        // true; otherwise an empty group keeps the q(false) below balanced.
                        if (dispositivo.biometriaFuerte == true) {
                            `$composer`.c0(67401331)
                            Components.CaptionText("Huella/rostro", 0L, `$composer`, 6, 2)
                        } else {
                            `$composer`.c0(2056454628)
                        }
                        // q(false) closes the biometric group, then the two q(true) calls close
                        // the chip row and then the column.
                        `$composer`.q(false)
                        `$composer`.q(true)
                        `$composer`.q(true)
                        // Revoke is offered only when the device is not the current one (actual
                        // not exactly true) and estado is not "revocado". Otherwise an empty group
                        // is emitted in its place.
                        if (dispositivo.actual != true && dispositivo.estado != "revocado") {
                            `$composer`.c0(-1202661625)
                            val changedDevice = `$composer`.f(dispositivo)
                            var onRevoke = `$composer`.Q()
                            if (changedDevice || onRevoke === o2.l_2.a) {
                                // Code 25 with this device. The handler is cached and rebuilt
                                // under the same rule as the other branches.
                                onRevoke = ActionLambda(25, dispositivo, state)
                                `$composer`.m0(onRevoke)
                            }
                            k2.c7_2.j(onRevoke as () -> Unit, null, false, null, null,
                                null, SettingsScreens.revokeButtonContent, `$composer`, 805306368, 510)
                        } else {
                            `$composer`.c0(1339069962)
                        }
                        `$composer`.q(false)
                        // q(true) closes the phone row. The divider follows it, and q(false)
                        // closes the group opened by c0(1815808751).
                        `$composer`.q(true)
                        k2.c7_2.e(null, 0.0f, PaletteHolder.palette().divider, `$composer`, 0, 3)
                        `$composer`.q(false)
                    }
                }
                // Both the W() path and every fully built layout reach this point.
                return Unit
            }
}

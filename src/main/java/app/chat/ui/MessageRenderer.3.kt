package app.chat.ui

import app.ui3.AppTheme
import app.ui3.ItemComposables
import app.ui3.PaletteHolder
import app.util.accountContextPattern
import app.util.adjustContrastLegacy
import app.util.directNumberPattern
import app.util.normalizeText
import app.util.numberPattern
import app.util.triggerPattern
import app.util.warningPatterns
import com.galbelia.app.datos.Mensaje
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2

// Matches links and @mentions inside message text.
val linkPattern = Regex("(https?://[^\\s<>\"]+)|(@[\\p{L}0-9_.]{2,40})")

fun showContactCard(mensaje: Mensaje, actions: ChatActions, composer: o2.r_2, changed: Int) {
    composer.e0(822504400)
    val flags = changed or (if (composer.h(mensaje)) 4 else 2)
    val flags2 = if ((changed and 0x30) == 0) flags or (if (composer.f(actions)) 32 else 16) else flags
    if (composer.T(flags2 and 1, (flags2 and 0x13) != 18)) {
        val card = getMetadataObject(mensaje, "contacto")
        var name: String? = getMetadataString(card, "nombre")
        // A card without "nombre" is labelled "Contacto".
        if (name == null) {
            name = "Contacto"
        }
        val size = 220f
        val fill = a3.n_2.P
        val column = androidx.compose.foundation.layout.c_2.s(fill, size, 0.0f, 2)
        val rowAlign = s1.i_2.c
        val rowVertical = a3.d_2.b0
        val boxPolicy = s1.q_2.a(rowAlign, rowVertical, composer, 0)
        val hashCode = java.lang.Long.hashCode(composer.T)
        val applier = composer.l()
        val boxModifier = a3.a_2.c(column, composer)
        val nodeInit = z3.j_2.b
        composer.g0()
        if (composer.S) {
            composer.k(nodeInit)
        } else {
            composer.p0()
        }
        val setPolicy = z3.j_2.f
        o2.y_2.D(boxPolicy, setPolicy, composer)
        val setApplier = z3.j_2.e
        o2.y_2.D(applier, setApplier, composer)
        val setHash = z3.j_2.g
        if (composer.S || composer.Q() != hashCode) {
            ga.c_2.s(hashCode, composer, hashCode, setHash)
        }
        val setModifier = z3.j_2.d
        o2.y_2.D(boxModifier, setModifier, composer)
        val centerKey = a3.d_2.Z
        val inner = androidx.compose.foundation.layout.a_2.l(fill, 0.0f, 4f, 1)
        val boxMeasure = s1.c1_2.a(s1.i_2.a, centerKey, composer, 48)
        val hashCode1 = java.lang.Long.hashCode(composer.T)
        val applier1 = composer.l()
        val innerModifier = a3.a_2.c(inner, composer)
        composer.g0()
        if (composer.S) {
            composer.k(nodeInit)
        } else {
            composer.p0()
        }
        o2.y_2.D(boxMeasure, setPolicy, composer)
        o2.y_2.D(applier1, setApplier, composer)
        if (composer.S || composer.Q() != hashCode1) {
            ga.c_2.s(hashCode1, composer, hashCode1, setHash)
        }
        o2.y_2.D(innerModifier, setModifier, composer)
        ItemComposables.ContactAvatar(null, name, 44f, false, composer, 390, 8)
        s1.b_2.a(androidx.compose.foundation.layout.c_2.q(fill, 10f), composer)
        val rowPolicy = s1.q_2.a(rowAlign, rowVertical, composer, 0)
        val hashCode2 = java.lang.Long.hashCode(composer.T)
        val applier2 = composer.l()
        val fillModifier = a3.a_2.c(fill, composer)
        composer.g0()
        if (composer.S) {
            composer.k(nodeInit)
        } else {
            composer.p0()
        }
        o2.y_2.D(rowPolicy, setPolicy, composer)
        o2.y_2.D(applier2, setApplier, composer)
        if (composer.S || composer.Q() != hashCode2) {
            ga.c_2.s(hashCode2, composer, hashCode2, setHash)
        }
        o2.y_2.D(fillModifier, setModifier, composer)
        val buttonStyle = n4.k_2.T
        ba_2.b(name, null, 0L, 0L, null, buttonStyle, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
        val torokey: String? = getMetadataString(card, "torokey")
        // The "@" handle line appears only when the card has "torokey".
        if (torokey != null) {
            composer.c0(1044331145)
            ba_2.b("@".plus(torokey), null, PaletteHolder.colors().accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.j(ia_2.a) as ha_2).n, composer, 0, 0, 65530)
        } else {
            composer.c0(1044331144)
        }
        composer.q(false)
        composer.q(true)
        composer.q(true)
        s1.n_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(fill, 1.0f), 1f),
        PaletteHolder.colors().divider, h3.h0_2.a), composer, 0)
        val color = PaletteHolder.colors().accent
        val fullWidth = androidx.compose.foundation.layout.c_2.c(fill, 1.0f)
        val changedFlag = composer.h(card) or ((flags2 and 0x70) == 32)
        var callback: Any? = composer.Q()
        // The callback is rebuilt when card differs or when bit 0x20 is set in flags2, so "Ver
        // perfil" acts on the current card and actions.
        if (changedFlag || callback === o2.l_2.a) {
            callback = UuidCallback(card, actions, 1)
            composer.m0(callback)
        }
        ba_2.b("Ver perfil", androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.f(fullWidth, false, null, null, callback as jg.a_2, 7), 0.0f, 8f, 1),
        color, 0L, null, buttonStyle, null, 0L, u4.k_2(3), 0L, 0, false, 0, 0, null, composer, 196614, 0, 130520)
        composer.q(true)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = MessageActionLambda3(mensaje, actions, changed, 2)
    }
}
fun showMessageBody(mensaje: Mensaje, mine: Boolean, actions: ChatActions, composer: o2.r_2, changed: Int) {
    composer.e0(-76566507)
    val flags = changed or (if (composer.h(mensaje)) 4 else 2) or (if (composer.g(mine)) 32 else 16) or
        (if (composer.f(actions)) 256 else 128)
    if (composer.T(flags and 1, (flags and 0x93) != 146)) {
        // A deleted message shows only the placeholder and returns early. None of the
        // type-specific content, link preview, number results or warning is drawn.
        if (mensaje.eliminado == true) {
            composer.c0(-365055021)
            ba_2.b("\uD83D\uDEAB Mensaje eliminado", null, PaletteHolder.colors().muted, 0L, n4.i_2(1), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131050)
            composer.q(false)
            val deletedScope = composer.u()
            if (deletedScope != null) {
                // The last argument is 0 here and 1 at the normal exit, so the two exits pass
                // different variants to MessageMenuLambda.
                deletedScope.d = MessageMenuLambda(mensaje, mine, actions, changed, 0)
            }
            return
        }
        composer.c0(-385328339)
        composer.q(false)
        // A null or unrecognised tipo draws no type-specific content. Link preview and text below
        // still run.
        mensaje.tipo?.let { key -> when (key) {
            "imagen" -> { composer.c0(-565960187); MediaMessage(mensaje, composer, flags and 14); composer.q(false) }
            "documento" -> { composer.c0(-565956504); FileMessageView(mensaje, composer, flags and 14); composer.q(false) }
            "audio" -> { composer.c0(-565957911); VoiceMessageBubble(mensaje, mine, composer, flags and 126); composer.q(false) }
            "video" -> { composer.c0(-565959036); renderVideoMessage(mensaje, composer, flags and 14); composer.q(false) }
            "ubicacion" -> { composer.c0(-565955128); renderLocation(mensaje, composer, flags and 14); composer.q(false) }
            "contacto" -> { composer.c0(-565953775); showContactCard(mensaje, actions, composer, flags and 14 or (flags shr 3 and 0x70)); composer.q(false) }
            "encuesta" -> { composer.c0(-565952143); PollMessage(mensaje, actions, composer, flags and 14 or (flags shr 3 and 0x70)); composer.q(false) }
            "tarjeta_financiera" -> { composer.c0(-565950195); renderPayment(mensaje, actions, composer, flags and 14 or (flags shr 3 and 0x70)); composer.q(false) }
            "llave_breb" -> { composer.c0(-565948621); ShowBreBKey(mensaje, mine, actions, composer, flags and 1022); composer.q(false) }
            else -> { composer.c0(-364492309); composer.q(false) }
        } } ?: run { composer.c0(-364492309); composer.q(false) }
        // A link preview is drawn for any message type whose metadata has "enlace".
        val link = getMetadataObject(mensaje, "enlace")
        if (link == null) {
            composer.c0(-364457931)
        } else {
            composer.c0(-364457930)
            renderLinkPreview(link, composer, 0)
        }
        composer.q(false)
        val contenido: String? = mensaje.contenido
        val fill = a3.n_2.P
        // Payment cards, polls and BreB keys never show contenido as text here, even when it is
        // non-blank.
        if (contenido != null && (!contenido.isBlank() && (mensaje.tipo !in listOf("tarjeta_financiera", "encuesta", "llave_breb")))) {
            composer.c0(-364320073)
            val contenido1: String = mensaje.contenido!!
            val q = composer.j(AppTheme.LocalBubbleColor) as h3.q_2?
            var c2: Long
            // In the sender's own bubble with a known bubble color, the link color is adjusted
            // against that color with a target ratio of 4.5. Otherwise fixed palette colors are
            // used.
            if (mine && q != null) {
                val a1 = q.a
                c2 = h3.h0_2.c(adjustContrastLegacy(h3.h0_2.A(PaletteHolder.colors().link), h3.h0_2.A(a1), 4.5))
            } else if (mine) {
                c2 = PaletteHolder.colors().linkOnOwn
            } else {
                c2 = PaletteHolder.colors().link
            }
            val z2 = composer.f(contenido1) or composer.e(c2)
            var o5: Any? = composer.Q()
            if (z2 || o5 === o2.l_2.a) {
                // Links become URL annotations, mentions are drawn bold.
                val builder = j4.d_2()
                var i5 = 0
                for (match in linkPattern.findAll(contenido1)) {
                    // Text between the end of the previous match and the start of this one is
                    // copied as is. It is empty when two matches touch.
                    builder.c(contenido1.substring(i5, match.range.first))
                    val s = match.value.trimEnd('.', ',', ')', '!', '?')
                    var l1: Long
                    // The pattern has only two groups, so anything not starting with "http" is a
                    // mention and is drawn bold instead of linked.
                    if (s.startsWith("http")) {
                        l1 = c2
                        val link2 = j4.l_2(s, j4.m0_2(j4.g0_2(l1, 0L, null, null,
                            null, null, null, 0L, null, null, null, 0L,
                            u4.l_2.c, null, 61438), null, null, null))
                        val item = j4.c_2(link2, builder.P.length, 0, 12)
                        val list = builder.Q
                        list.add(item)
                        builder.R.add(item)
                        val i6 = list.size - 1
                        // The finally block makes builder.d run with index i6 even if appending
                        // throws, so each annotation is always closed.
                        try {
                            builder.c(s)
                        } finally {
                            builder.d(i6)
                        }
                    } else {
                        l1 = c2
                        val e1 = builder.e(j4.g0_2(l1, 0L, n4.k_2.T, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530))
                        try {
                            builder.c(s)
                        } finally {
                            builder.d(e1)
                        }
                    }
                    builder.c(match.value.substring(s.length))
                    // range.last is inclusive, so the next copy starts one character after the
                    // match.
                    i5 = match.range.last + 1
                    c2 = l1
                }
                // Copies any text after the last match. With no matches at all, this copies the
                // whole message.
                if (i5 < contenido1.length) {
                    builder.c(contenido1.substring(i5))
                }
                o5 = builder.f()
                composer.m0(o5)
            }
            val group = o5 as j4.g_2
            val textStyle = (composer.j(ia_2.a) as ha_2).j
            val j3 = PaletteHolder.colors().text
            // Plain "texto" messages get no top gap. Text under other types gets 6, and images and
            // videos also get a 6 start offset.
            val spacing = if (mensaje.tipo == "texto") 0.0f else 6.0f
            ba_2.c(group, androidx.compose.foundation.layout.a_2.n(fill, (if (mensaje.tipo == "imagen" || mensaje.tipo == "video") 6.0f else 0.0f),
            spacing, 0.0f, 0.0f, 12), j3, 0L, null, 0L, 0L, 0, false, 0, 0, null, null,
            textStyle, composer, 0, 0, 131064)
            composer.q(false)
        } else {
            composer.c0(-385328339)
            composer.q(false)
        }
        // The scan applies only to incoming plain text that has a uuid and no localId.
        if (!mine && (mensaje.tipo == "texto" && (mensaje.uuid != null && mensaje.localId == null))) {
            composer.c0(-363838519)
            val uuid = mensaje.uuid
            val contenido = mensaje.contenido
            val z3 = composer.f(uuid) or composer.f(contenido)
            var o6: Any? = composer.Q()
            if (z3 || o6 === o2.l_2.a) {
                // Looks for phone or account numbers in incoming text.
                val contenido2 = mensaje.contenido
                var z4 = false
                // Blank text and text over 2000 characters are never scanned, so the result stays
                // false for them.
                if (contenido2 != null && (!contenido2.isBlank() && contenido2.length <= 2000)) {
                    val s = normalizeText(contenido2)
                    // The trigger and account-context patterns test the normalized text. The
                    // direct-number and number patterns run on the raw contenido2, so match
                    // positions refer to the raw string.
                    if (triggerPattern.containsMatchIn(s)) {
                        val c1 = directNumberPattern
                        // A direct-number match is enough on its own. The per-number digit rules
                        // below run only when it fails.
                        if (c1.containsMatchIn(contenido2)) {
                            z4 = true
                        } else {
                            val a4 = accountContextPattern.containsMatchIn(s)
                            val d1 = numberPattern
                            val s2 = c1.replace(contenido2, " ")
                            for (match in d1.findAll(s2)) {
                                val s3 = match.value
                                val builder = StringBuilder()
                                val length = s3.length
                                var i5 = 0
                                while (i5 < length) {
                                    val charAt = s3[i5]
                                    if (Character.isDigit(charAt)) {
                                        builder.append(charAt)
                                    }
                                    i5++
                                }
                                val s4 = builder.toString()
                                // Only the digits of each match are compared, so separators are
                                // ignored. For example, "+57 300 123 4567" gives "573001234567",
                                // which has 12 digits and starts with "573", so it counts. A
                                // 10-digit run starting with '3' also counts. The first hit ends
                                // the scan.
                                if ((s4.length == 10 && s4[0] == '3') || (s4.length == 12 && s4.startsWith("573"))) {
                                    z4 = true
                                    break
                                }
                                if (a4) {
                                    val length1 = s4.length
                                    // Numbers that are not phone-shaped count only when the
                                    // account-context pattern matched. They need 6 to 10 digits,
                                    // no leading zero, and must not follow a "$". For example, "$
                                    // 150000" is skipped because the text before it ends with "$"
                                    // after trimming.
                                    if (6 <= length1 && length1 < 11 && s4[0] != '0' && !contenido2.substring(0, match.range.first).trim().endsWith("\$")) {
                                        z4 = true
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
                o6 = z4
                composer.m0(o6)
            }
            if (o6 as Boolean) {
                composer.c0(-565921783)
                val uuid22 = mensaje.uuid
                val z5 = ((flags and 0x380) == 256) or composer.h(mensaje)
                var o7: Any? = composer.Q()
                if (z5 || o7 === o2.l_2.a) {
                    o7 = androidx.lifecycle.r_2(actions, mensaje, null, 3); composer.m0(o7)
                }
                o2.y_2.h(uuid22, o7 as jg.p_2, composer)
                // A null result list draws nothing. The sender name falls back to actions.peerName
                // when remitenteNombre is null.
                val list = actions.numberResults.invoke(mensaje.uuid)
                if (list == null) {
                    composer.c0(-363579546)
                } else {
                    composer.c0(-363579545)
                    val remitenteNombre = mensaje.remitenteNombre
                    NumberResultsList(list, remitenteNombre ?: actions.peerName.invoke(), composer, 0)
                }
                composer.q(false)
            } else {
                composer.c0(-385328339)
            }
            composer.q(false)
        } else {
            composer.c0(-385328339)
        }
        composer.q(false)
        var handled = false
        if (!mine && mensaje.tipo == "texto") {
            val contenido1 = mensaje.contenido
            // The scam warning is checked only for incoming text of at least 8 characters. Any
            // single warning pattern matching the normalized text is enough.
            if (contenido1 != null && (!contenido1.isBlank() && contenido1.length >= 8)) {
                val s = normalizeText(contenido1)
                if (warningPatterns.any { it.containsMatchIn(s) }) {
                    composer.c0(-363301661)
                    val f1 = 6.0f
                    val q = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(kb.c7_2.b(androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.a_2.n(fill, 0.0f, f1, 0.0f, 0.0f, 13), 0.0f, 290f, 1), z1.e_2.a(10f)),
                    h3.q_2.c(PaletteHolder.colors().warning, 0.16f, 0.0f, 0.0f, 0.0f, 14), h3.h0_2.a), 8f)
                    val h = a3.d_2.Y
                    val d1 = s1.c1_2.a(s1.i_2.a, h, composer, 48)
                    val hashCode = java.lang.Long.hashCode(composer.T)
                    val applier = composer.l()
                    val boxModifier = a3.a_2.c(q, composer)
                    val nodeInit = z3.j_2.b
                    composer.g0()
                    if (composer.S) {
                        composer.k(nodeInit)
                    } else {
                        composer.p0()
                    }
                    o2.y_2.D(d1, z3.j_2.f, composer)
                    o2.y_2.D(applier, z3.j_2.e, composer)
                    val setHash = z3.j_2.g
                    if (composer.S || composer.Q() != hashCode) {
                        ga.c_2.s(hashCode, composer, hashCode, setHash)
                    }
                    o2.y_2.D(boxModifier, z3.j_2.d, composer)
                    val icon = kb.i0.b()
                    val n2 = PaletteHolder.colors().warning
                    k2.m4_2.b(icon, null, androidx.compose.foundation.layout.c_2.m(fill, 16f), n2, composer, 432, 0)
                    s1.b_2.a(androidx.compose.foundation.layout.c_2.q(fill, f1), composer)
                    ba_2.b("Cuidado: asi empiezan estafas comunes. Parlix nunca le pide claves ni codigos. Si dicen que le consignaron por error, revise su banco antes de hacer nada y no devuelva desde aqui.",
                    null, PaletteHolder.colors().text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    (composer.j(ia_2.a) as ha_2).o, composer, 6, 0, 65530)
                    composer.q(true)
                    handled = true
                }
            }
        }
        // When no warning is drawn, this branch runs instead.
        if (!handled) {
            composer.c0(-385328339)
        }
        composer.q(false)
    } else {
        composer.W()
    }
    val scope = composer.u()
    if (scope == null) return
    scope.d = MessageMenuLambda(mensaje, mine, actions, changed, 1)
}

/*
 * Draws four disappearing-message durations held in seconds, marks the row whose value equals
 * selectedSeconds, and adds notes below the rows. Each row's click value is a MultiStepAction
 * built from chat, that row's seconds and onDone, kept in the composer and rebuilt when its inputs
 * change. The enabled flag goes into every row's click modifier, and when it is false a note about
 * group administrators is added. The closing note about screenshots is drawn in every case.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui3.PaletteHolder
import app.sticker.ba_2
import app.sticker.ha_2
import app.sticker.ia_2
import app.chat.ui.ChatViewModel as ChatSender

class DisappearingTimerContent(
    val enabled: Boolean,
    val chat: ChatSender,
    val onDone: () -> Unit,
    val selectedSeconds: Int
) : Function3<s1.s_2, o2.r_2, Int, Unit> {

    override fun invoke(scope: s1.s_2, composer: o2.r_2, changed: Int) {
        // With changed and 0x11 equal to 16 the second argument to T is false, and when T returns
        // false only W runs.
        if (composer.T(changed and 1, (changed and 0x11) != 16)) {
            composer.c0(216422754)
            // The values are 0, 86400, 604800 and 7776000 seconds, and a selectedSeconds that
            // matches none of them leaves every row unmarked.
            val opciones = listOf(
                Pair(0, "Desactivados"),
                Pair(24 * 60 * 60, "24 horas"),
                Pair(7 * 24 * 60 * 60, "7 dias"),
                Pair(90 * 24 * 60 * 60, "90 dias")
            )
            val modifier = a3.n_2.P
            // Una fila por opción: icono, separador, etiqueta y marca si es la seleccionada.
            for ((segundos, etiqueta) in opciones) {
                val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                // The value read from Q is reused unless one of the checks on chat, segundos or
                // onDone is true, or it equals o2.l_2.a. In that case a new MultiStepAction
                // replaces it through m0.
                val actionChanged = composer.h(chat) or composer.d(segundos) or composer.f(onDone)
                var onClick = composer.Q()
                if (actionChanged || onClick == o2.l_2.a) {
                    onClick = MultiStepAction(chat, segundos, onDone)
                    composer.m0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickableModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.f(rowModifier, enabled, null, null, onClick as () -> Unit, 6),
                    24f,
                    14f
                )
                val alignment = a3.d_2.Z
                val measurePolicy = s1.c1_2.a(s1.i_2.a, alignment, composer, 48)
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
                // ga.c_2.s runs when S is set or when the value held by Q differs from the current
                // hashCode.
                if (composer.S || composer.Q() != hashCode) {
                    ga.c_2.s(hashCode, composer, hashCode, setHash)
                }
                o2.y_2.D(materialized, z3.j_2.d, composer)
                val icon = kb.f7_2.c()
                // The icon tint is the accent color on the selected row and secondaryText on the
                // others.
                k2.m4_2.b(
                    icon,
                    null,
                    null,
                    if (segundos == selectedSeconds) PaletteHolder.palette().accent else PaletteHolder.palette().secondaryText,
                    composer,
                    48,
                    4
                )
                s1.b_2.a(androidx.compose.foundation.layout.c_2.q(modifier, 16f), composer)
                if (!(1.0f > 0.0)) {
                    a7.e_2.d("invalid weight 1.0; must be greater than zero")
                    return
                }
                // LayoutWeightElement(1.0f, true) gives the label the row's remaining width, and
                // its style switches between n4.k_2.T and n4.k_2.R on selection.
                ba_2.b(
                    etiqueta, LayoutWeightElement(1.0f, true), 0L, 0L, null,
                    if (segundos == selectedSeconds) n4.k_2.T else n4.k_2.R,
                    null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131036
                )
                // Each branch calls c0 with its own key, and the single q(false) below follows
                // either one.
                if (segundos == selectedSeconds) {
                    composer.c0(758674177)
                    k2.m4_2.b(kb.da_2.b(), null, null, PaletteHolder.palette().accent, composer, 48, 4)
                } else {
                    composer.c0(2015437237)
                }
                composer.q(false)
                composer.q(true)
            }
            composer.q(false)
            // This note appears only when the rows are disabled; otherwise the empty c0 branch
            // runs.
            if (!enabled) {
                composer.c0(-1880178464)
                val color = PaletteHolder.palette().secondaryText
                ba_2.b(
                    "Solo los administradores del grupo pueden cambiarlo.",
                    androidx.compose.foundation.layout.a_2.k(modifier, 24f, 8f), color, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 54, 0, 131064
                )
            } else {
                composer.c0(-1908904118)
            }
            composer.q(false)
            val color = PaletteHolder.palette().secondaryText
            // Unlike the admin note, this text takes its style from field l of the ha_2 read
            // through composer.j(ia_2.a).
            val style = (composer.j(ia_2.a) as ha_2).l
            ba_2.b(
                "Cualquiera puede hacer una captura o reenviar el mensaje antes de que desaparezca.",
                androidx.compose.foundation.layout.a_2.k(modifier, 24f, 8f), color, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, style, composer, 54, 0, 65528
            )
        } else {
            composer.W()
        }
    }
}

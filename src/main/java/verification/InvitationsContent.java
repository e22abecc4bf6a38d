/*
 * Three-argument content callback for the special-stickers invitation section. When composer.T
 * accepts the changed flags, it passes a heading to ba_2.b and calls
 * SettingsScreens.showSpecialStickers between spacers. It then shows either a TintedBadge saying
 * the stickers are unlocked or, while they are locked, the verified-of-total count, an x6_2.c call
 * fed by a remembered ProgressFraction and an explanation. Both branches end with the number of
 * people who arrived with the user's code. Otherwise composer.W() runs instead.
 */
package verification;

import app.actions.ExceptionsKt;

import verification.ActionFunction;

import app.ui3.ItemComposables;
import app.ui3.PaletteHolder;

import com.galbelia.app.datos.MisInvitaciones;

import j4.o0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.sticker.ba_2;
import app.sticker.ha_2;
import app.sticker.ia_2;
import app.sticker.x6_2;

import o2.r_2;

import textedit.StringFormat;

import kotlin.Unit;

public final class InvitationsContent implements Function3 {
    public final MisInvitaciones $inv;
    public final int $total;
    public final boolean $unlocked;
    public final int $verified;

    public InvitationsContent(boolean unlocked, int verified, int total, MisInvitaciones misInvitaciones) {
        this.$unlocked = unlocked;
        this.$verified = verified;
        this.$total = total;
        this.$inv = misInvitaciones;
    }

    @Override // jg.Function3
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        s1.s_2 column = (s1.s_2) obj;
        r_2 composer = (r_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        column.getClass();
        // composer.T receives bit 0 of the changed flags and whether bits 0 and 4 together differ
        // from 16.
        if (composer.T(intValue & 1, (intValue & 17) != 16)) {
            ba_2.b("Toros especiales", null, 0L, 0L, null, n4.k_2.T, null, 0L, null, 0L, 0, false, 0, 0, ((ha_2) composer.j(ia_2.a)).h, composer, 196614, 0, 65502);
            float f = 6;
            s1.b_2.a(androidx.compose.foundation.layout.c_2.m(a3.n_2.P, f), composer);
            SettingsScreens.showSpecialStickers(this.$unlocked, composer, 6);
            s1.b_2.a(androidx.compose.foundation.layout.c_2.m(a3.n_2.P, 10), composer);
            if (this.$unlocked) {
                composer.c0(229463881);
                ItemComposables.TintedBadge("¡Los desbloqueó! Están en el chat, en emojis › Stickers.", 0L, composer, 6, 2);
                composer.q(false);
            } else {
                composer.c0(229600374);
                // The first number given to joinText is the verified count capped at the total,
                // e.g. 7 verified with a total of 5 passes 5.
                int verified = this.$verified;
                ba_2.b(ExceptionsKt.joinText("Invitados que ya verificaron su identidad: ", verified > this.$total ? this.$total : verified, this.$total, " de "), null, 0L, 0L, null, n4.k_2.T, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038);
                s1.b_2.a(androidx.compose.foundation.layout.c_2.m(a3.n_2.P, f), composer);
                int verifiedCount = this.$verified;
                int totalCount = this.$total;
                // The non-short-circuit | makes both composer.d calls run every time. A new
                // ProgressFraction is stored when either call returns true or the slot still holds
                // o2.l_2.a; otherwise the stored one is reused.
                boolean changed = composer.d(verifiedCount) | composer.d(totalCount);
                Object rememberedValue = composer.Q();
                if (changed || rememberedValue == o2.l_2.a) {
                    rememberedValue = new ProgressFraction(verifiedCount, totalCount);
                    composer.m0(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                a3.q_2 fillWidth = androidx.compose.foundation.layout.c_2.c(a3.n_2.P, 1.0f);
                long primaryColor = PaletteHolder.palette().primary;
                long secondaryColor = PaletteHolder.palette().secondary;
                Object rememberedLambda = composer.Q();
                // ActionFunction(26) is created only while the slot still holds o2.l_2.a and
                // reused on every later pass.
                if (rememberedLambda == o2.l_2.a) {
                    rememberedLambda = new ActionFunction(26);
                    composer.m0(rememberedLambda);
                }
                x6_2.c(function0, fillWidth, primaryColor, secondaryColor, 0, 0.0f, (Function1) rememberedLambda, composer, 1572912, 48);
                s1.b_2.a(androidx.compose.foundation.layout.c_2.m(a3.n_2.P, f), composer);
                // The total is spliced into the sentence, e.g. a total of 5 gives "Cuando 5
                // personas ...".
                ba_2.b("Cuando " + this.$total + " personas que usted invitó verifiquen su identidad, se desbloquean solos. Solo cuentan quienes verifican su identidad.", null, PaletteHolder.palette().tertiary, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((ha_2) composer.j(ia_2.a)).l, composer, 0, 0, 65530);
                composer.q(false);
            }
            // A null invitados count is shown as 0.
            Integer invitados = this.$inv.getInvitados();
            String str = StringFormat.format("Han llegado con su código: ", invitados != null ? invitados.intValue() : 0);
            long tertiaryColor = PaletteHolder.palette().tertiary;
            o0 textStyle = ((ha_2) composer.j(ia_2.a)).l;
            ba_2.b(str, androidx.compose.foundation.layout.a_2.n(a3.n_2.P, 0.0f, f, 0.0f, 0.0f, 13), tertiaryColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 65528);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}

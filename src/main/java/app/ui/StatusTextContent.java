/*
 * Draws one of two items, fixed by the constructor used. Kind 0 shows the zb.b_2.a() icon labelled
 * "Estado de voz", in full iconColor while the b1_2 state is true and in a copy passed through
 * h3.q_2.c with 0.6F otherwise. Kind 1 draws the text through ba_2.b with a 12-unit modifier and
 * style k from composer.j(ia_2.a). Both kinds draw only when composer.T accepts the changed flags,
 * and they call composer.W() otherwise.
 */
package app.ui;

import app.sticker.ba_2;
import app.sticker.ha_2;
import app.sticker.ia_2;
import app.sticker.m4_2;

import o2.b1_2;
import o2.p2_2;

public final class StatusTextContent implements jg.p_2 {
    public final int kind;
    public final long iconColor;
    /**
     * Holds a b1_2 for kind 0 and a String for kind 1, and each branch casts it to the matching
     * type.
     */
    public final Object active;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                p2_2 activeState = (b1_2) this.active;
                o2.r_2 composer = (o2.r_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    n3.f_2 icon = zb.b_2.a();
                    boolean isActive = (Boolean) activeState.getValue();
                    long color = this.iconColor;
                    m4_2.b(icon, "Estado de voz", null, !isActive ? h3.q_2.c(color, 0.6F, 0.0F, 0.0F, 0.0F, 14) : color,
                            composer, 48, 4);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            }
            default: {
                String text = (String) this.active;
                o2.r_2 composer = (o2.r_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    a3.q_2 modifier = androidx.compose.foundation.layout.a_2.j(a3.n_2.P, 12);
                    j4.o0 style = ((ha_2) composer.j(ia_2.a)).k;
                    ba_2.b(text, modifier, this.iconColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            }
        }
    }

    public StatusTextContent(long iconColor, b1_2 active) {
        this.kind = 0;
        this.iconColor = iconColor;
        this.active = active;
    }

    public StatusTextContent(String text, long iconColor) {
        this.kind = 1;
        this.active = text;
        this.iconColor = iconColor;
    }
}

/*
 * Draws one of two items, fixed by the constructor used. Kind 0 shows the e7_2.c() icon labelled
 * "Texto". It is in full iconColor only while active is true and ready is false, and in a copy
 * passed through h3.q_2.c with 0.6F otherwise. Kind 1 calls ChatComposablesKt.iconTextRow with the
 * stored icon and label, with no composer.T check.
 */
package app.ui;

import app.chat.ui.ChatComposablesKt;

import app.sticker.m4_2;

import app.support2.e7_2;

import o2.b1_2;
import o2.p2_2;

public final class TextLabelContent implements jg.p_2 {
    public final int kind;
    public final long iconColor;
    public final Object active;
    /**
     * The active and ready fields hold two b1_2 states for kind 0, and an icon and a String label
     * for kind 1.
     */
    public final Object ready;

    public TextLabelContent(long iconColor, b1_2 active, b1_2 ready) {
        this.kind = 0;
        this.iconColor = iconColor;
        this.active = active;
        this.ready = ready;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                p2_2 activeState = (b1_2) this.active;
                p2_2 readyState = (b1_2) this.ready;
                o2.r_2 composer = (o2.r_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    n3.f_2 icon = e7_2.c();
                    boolean isActive = (Boolean) activeState.getValue();
                    long color = this.iconColor;
                    m4_2.b(icon, "Texto", null,
                            !isActive || ((Boolean) readyState.getValue()).booleanValue()
                            ? h3.q_2.c(color, 0.6F, 0.0F, 0.0F, 0.0F, 14) : color, composer, 48, 4);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            }
            default: {
                n3.f_2 icon = (n3.f_2) this.active;
                String label = (String) this.ready;
                o2.r_2 composer = (o2.r_2) composerArg;
                ChatComposablesKt.iconTextRow(o2.y_2.G(49), this.iconColor, label, icon, composer);
                return wf.y_2.a;
            }
        }
    }

    /**
     * The variant parameter is never read; this constructor always sets kind 1.
     */
    public TextLabelContent(int variant, long iconColor, String label, n3.f_2 icon) {
        this.kind = 1;
        this.active = icon;
        this.ready = label;
        this.iconColor = iconColor;
    }
}

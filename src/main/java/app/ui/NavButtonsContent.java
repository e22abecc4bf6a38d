/*
 * Draws one icon through m4_2.b in iconColor, chosen by kind: 0 uses n7_2.b() with "Volver", 1
 * uses tb_2.a() with "Galeria", and any other value uses x9_2.c() with "Camara". Drawing happens
 * only when composer.T accepts changed & 1 and whether (changed & 3) differs from 2; otherwise
 * composer.W() is called. Every branch returns wf.y_2.a.
 */
package app.ui;

import app.sticker.m4_2;

import app.support2.n7_2;
import app.support2.tb_2;
import app.support2.x9_2;

public final class NavButtonsContent implements jg.p_2 {
    public final int kind;
    public final long iconColor;

    /**
     * The argument order is iconColor first, then kind, which is the reverse of the field order.
     */
    public NavButtonsContent(long iconColor, int kind) {

        this.kind = kind;
        this.iconColor = iconColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                o2.r_2 composer = (o2.r_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    m4_2.b(n7_2.b(), "Volver", null, this.iconColor, composer, 48, 4);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            }
            case 1: {
                o2.r_2 composer = (o2.r_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    m4_2.b(tb_2.a(), "Galeria", null, this.iconColor, composer, 48, 4);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            }
            default: {
                o2.r_2 composer = (o2.r_2) composerArg;
                int changed = (Integer) changedArg;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    m4_2.b(x9_2.c(), "Camara", null, this.iconColor, composer, 48, 4);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            }
        }
    }
}

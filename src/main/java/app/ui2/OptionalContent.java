/*
 * Shows $item through c7_2.i in two modes chosen by $kind. Kind 0 draws the item without any
 * check, and every other kind first tests it for null.
 */
package app.ui2;

import app.sticker.c7_2;
import app.sticker.s8_2;

import wf.y_2;

import o2.r_2;

public final class OptionalContent implements jg.p_2 {
    public final int $kind;
    public final s8_2 $item;

    public OptionalContent(s8_2 item, int kind) {
        this.$kind = kind;
        this.$item = item;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.$kind) {
            case 0: {
                r_2 composer = (r_2) p0;
                int intValue = (Integer) p1;
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    c7_2.i(this.$item, null, null, composer, 6, 6);
                } else {
                    composer.W();
                }
                return y_2.a;
            }
            default: {
                r_2 composer = (r_2) p0;
                int intValue = (Integer) p1;
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    s8_2 item = this.$item;
                    // Each branch calls c0 with its own key, and both share the single q(false)
                    // after the if. Every path therefore makes exactly one c0 call followed by one
                    // q call, and a null item draws nothing.
                    if (item != null) {
                        composer.c0(1395474307);
                        c7_2.i(item, null, null, composer, 0, 6);
                    } else {
                        composer.c0(305085811);
                    }

                    composer.q(false);
                } else {
                    composer.W();
                }

                return y_2.a;
            }
        }
    }
}

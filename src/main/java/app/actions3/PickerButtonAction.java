/*
 * Three-argument callback that passes a piece of text to k2.ba_2.b, along with the composer from
 * its second argument. Variant picks the text and its colour, and the first argument is never
 * read.
 */
package app.actions3;

import app.ui3.PaletteHolder;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class PickerButtonAction implements Function3 {
    public final int variant;
    public final String label;

    public PickerButtonAction(String label, int switchingField) {
        this.variant = switchingField;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0: {
                o2.r_2 composer = (o2.r_2) p2;
                int changed = ((Number) p3).intValue();
                // The text call happens only when composer.T returns true for bit 0 of changed and
                // for whether changed & 17 differs from 16. Otherwise composer.W() runs instead.
                if (composer.T(changed & 1, (changed & 17) != 16)) {
                    // label only picks the wording here and is not itself passed: null gives
                    // "Elegir", and anything else gives "Cambiar".
                    k2.ba_2.b(this.label == null ? "Elegir" : "Cambiar", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            default: {
                o2.r_2 composer2 = (o2.r_2) p2;
                int changed2 = ((Number) p3).intValue();
                if (composer2.T(changed2 & 1, (changed2 & 17) != 16)) {
                    // Variant 1 and above pass label itself, with the colour from
                    // PaletteHolder.palette().
                    long color = PaletteHolder.palette().color;
                    k2.ba_2.b(this.label, null, color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131066);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

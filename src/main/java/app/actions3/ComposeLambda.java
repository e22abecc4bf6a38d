/*
 * Runs one of four composable calls depending on kind, each fed by the captured object and the
 * flags integer. arg1 is always cast to the composer and arg2 to an Integer. The g1_2 constructor
 * forces kind 1, and the generic constructor takes kind as given.
 */
package app.actions3;

import app.ui3.ItemComposables;
import app.ui3.PaletteHolder;

import app.sticker.m4_2;

import app.support2.y6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o2.g1_2;

import verification.SettingsScreens;

// Composable lambda whose body is chosen by kind.
public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object captured;
    /**
     * The meaning depends on kind. Kinds 0 and 2 pass it through G as flags | 1, kind 1 uses it as
     * a number and a label, and the default branch passes it as the first argument to
     * showColorPicker.
     */
    public final int flags;

    // Always builds the Function1 variant (kind 3).
    public ComposeLambda(int flags, int kind, Function1 onAccept) {
        this.kind = 3;
        this.flags = flags;
        this.captured = onAccept;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        o2.r_2 composer;
        switch (this.kind) {
            case 0: {
                o2.r_2 composer2 = (o2.r_2) arg1;
                ((Integer) arg2).getClass();
                KycScreens.ProgressBar((Float) this.captured, composer2, o2.y_2.G(this.flags | 1));
                break;
            }
            case 1:
                composer = (o2.r_2) arg1;
                int intValue = (Integer) arg2;
                // Bit 1 and whether the low two bits differ from 2 go to composer.T; when it
                // returns false, nothing is drawn and composer.W is called instead.
                if (composer.T(intValue & 1, (intValue & 3) != 2)) {
                    g1_2 counterHolder = (g1_2) this.captured;
                    int i = this.flags;
                    // The icon depends on how flags compares with counterHolder.e(). Example:
                    // flags 3 with e() returning 5 picks y6_2.b() with label "3", while flags 6
                    // picks kb.o0.c() with label "6".
                    m4_2.b(i <= counterHolder.e() ? y6_2.b() : kb.o0.c(), String.valueOf(i), null, PaletteHolder.current().iconTint, composer, 0, 4);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            case 2: {
                o2.r_2 composer3 = (o2.r_2) arg1;
                ((Integer) arg2).getClass();
                ItemComposables.LabelText((String) this.captured, composer3, o2.y_2.G(this.flags | 1));
                break;
            }
            default: {
                o2.r_2 composer4 = (o2.r_2) arg1;
                ((Integer) arg2).getClass();
                // Unlike kinds 0 and 2, flags is not passed through G here; G receives the
                // constant 1.
                int i2 = o2.y_2.G(1);
                SettingsScreens.showColorPicker(this.flags, (Function1) this.captured, composer4, i2);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ComposeLambda(int flags, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.flags = flags;
    }

    public ComposeLambda(int flags, g1_2 counterHolder) {
        this.kind = 1;
        this.flags = flags;
        this.captured = counterHolder;
    }
}

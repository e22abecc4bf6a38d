/*
 * Defers one of two composables behind a single two-argument callback. The constructor that takes
 * the label first fixes variant 2 and stores an icon and a modifier, which reach
 * ChatComposablesKt.chipButton. The other constructor takes its variant from the caller and stores
 * a member and a selection callback for ChatComposablesKt.RequestMoneyDialog. The target and extra
 * fields therefore hold different types per variant, and invoke casts them back.
 */
package app.chat.ui;

import com.galbelia.app.datos.Miembro;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MemberRowLambda implements Function2 {
    public final int variant;
    public final Object target;
    public final boolean enabled;
    public final String label;
    public final Object extra;
    public final Function0 onClick;
    public final int flags;

    public MemberRowLambda(String label, n3.f_2 icon, boolean enabled, a3.q_2 modifier, Function0 onClick, int changed, int flags) {
        this.variant = 2;
        this.label = label;
        this.target = icon;
        this.enabled = enabled;
        this.extra = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Meant for variants 0 and 1. Any other variant routes invoke to the chip branch, whose casts
     * then fail because target holds a Miembro.
     */
    public MemberRowLambda(Miembro miembro, boolean enabled, String label, Function1 onSelect, Function0 onClick, int flags, int variant) {
        this.variant = variant;
        this.target = miembro;
        this.enabled = enabled;
        this.label = label;
        this.extra = onSelect;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Miembro miembro = (Miembro) this.target;
                Function1 onSelect = (Function1) this.extra;
                o2.r_2 composer = (o2.r_2) composerArg;
                ((Number) changedArg).intValue();
                // Bit 0 is forced on before G, e.g. flags 2 becomes 3. Case 1 below is identical.
                int changed = o2.y_2.G(this.flags | 1);
                ChatComposablesKt.RequestMoneyDialog(miembro, this.enabled, this.label, onSelect, this.onClick, composer, changed);
                break;
            }
            case 1: {
                Miembro miembro = (Miembro) this.target;
                Function1 onSelect = (Function1) this.extra;
                o2.r_2 composer = (o2.r_2) composerArg;
                ((Number) changedArg).intValue();
                int changed = o2.y_2.G(this.flags | 1);
                ChatComposablesKt.RequestMoneyDialog(miembro, this.enabled, this.label, onSelect, this.onClick, composer, changed);
                break;
            }
            default: {
                n3.f_2 icon = (n3.f_2) this.target;
                a3.q_2 modifier = (a3.q_2) this.extra;
                o2.r_2 composer = (o2.r_2) composerArg;
                ((Number) changedArg).getClass();
                // The chip branch derives its changed value from the constant 391 and passes flags
                // separately as the final argument.
                int changed = o2.y_2.G(391);
                ChatComposablesKt.chipButton(this.label, icon, this.enabled, modifier, this.onClick, composer, changed, this.flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

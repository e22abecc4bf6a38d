/*
 * Two-argument callback that casts its first argument to r_2 and calls
 * SettingsScreens.showSpecialStickers with the captured unlocked flag and o2.y_2.G(7); both idx
 * branches make the same call.
 */
package verification;

import kotlin.jvm.functions.Function2;

import o2.r_2;

import kotlin.Unit;

public final class ColumnSpacerContent implements Function2 {
    public final int idx;
    public final boolean $unlocked;

    public ColumnSpacerContent(boolean unlocked, int changed, int idx) {
        this.idx = idx;
        this.$unlocked = unlocked;
    }

    @Override // jg.Function2
    public final Object invoke(Object obj, Object changedArg) {
        r_2 composer = (r_2) obj;
        switch (this.idx) {
            case 0:
                ((Integer) changedArg).getClass();
                SettingsScreens.showSpecialStickers(this.$unlocked, composer, o2.y_2.G(7));
                break;
            default:
                ((Integer) changedArg).getClass();
                SettingsScreens.showSpecialStickers(this.$unlocked, composer, o2.y_2.G(7));
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Callback that takes a composer as its first argument and renders one of two screens from the
 * stored title, message and onConfirm. Variant 0 calls KycScreensKt.showSelectableField, and any
 * other value calls SettingsScreens.showExceptionsSection.
 */
package app.actions3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import verification.SettingsScreens;

import kotlin.Unit;

public final class ConfirmDialogAction implements Function2 {
    public final int variant;
    public final String title;
    public final String message;
    public final Function0 onConfirm;

    public ConfirmDialogAction(String title, String message, Function0 onConfirm, int changed, int switchingField) {
        this.variant = switchingField;
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is never read. Only the composer from the first is passed on,
        // together with a flags value from o2.y_2.G whose input differs per branch.
        o2.r_2 composer = (o2.r_2) p1;
        switch (this.variant) {
            case 0: {
                int flags = o2.y_2.G(391);
                KycScreensKt.showSelectableField(this.title, this.message, this.onConfirm, composer, flags);
                break;
            }
            default: {
                int flags = o2.y_2.G(385);
                SettingsScreens.showExceptionsSection(this.title, this.message, this.onConfirm, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

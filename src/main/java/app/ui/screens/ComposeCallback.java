/*
 * Calls one of three composable forms with two stored callbacks: variant 0 calls
 * WalletScreensKt.RequestMoneySheet, variant 1 SettingsScreens.showPasswordForm, and any other
 * value showCloseAccountForm. The composer is passed through, the changed argument is only cast
 * and null-checked, and each call passes o2.y_2.G(7) last.
 */
package app.ui.screens;

import verification.SettingsScreens;

public final class ComposeCallback implements jg.p_2 {
    public final int variant;
    public final jg.a_2 firstAction;
    public final jg.a_2 secondAction;

    public ComposeCallback(jg.a_2 firstAction, jg.a_2 secondAction, int changed, int variant) {
        this.variant = variant;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        o2.r_2 composer = (o2.r_2) composerObject;
        ((Integer) changedObject).getClass();
        int kind = this.variant;
        jg.a_2 action = this.firstAction;
        switch (kind) {
            case 0:
                // Both callbacks are cast to Function0, so the stored jg.a_2 objects must
                // implement it.
                WalletScreensKt.RequestMoneySheet((kotlin.jvm.functions.Function0) action, (kotlin.jvm.functions.Function0) this.secondAction, composer, o2.y_2.G(7));
                return wf.y_2.a;
            case 1:
                SettingsScreens.showPasswordForm((kotlin.jvm.functions.Function0) action, (kotlin.jvm.functions.Function0) this.secondAction, composer, o2.y_2.G(7));
                return wf.y_2.a;
            default:
                SettingsScreens.showCloseAccountForm((kotlin.jvm.functions.Function0) action, (kotlin.jvm.functions.Function0) this.secondAction, composer, o2.y_2.G(7));
                return wf.y_2.a;
        }
    }
}

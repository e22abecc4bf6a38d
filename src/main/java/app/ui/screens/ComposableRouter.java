/*
 * Maps a kind number to one screen composable and calls it with the stored $onBack callback, the
 * composer, and flags derived from the stored $$changed. Kinds 1 to 5 all call
 * showIdentityVerification, and kinds 8 and 11 both call showBlockedSettings. Kind 16, and any
 * kind not listed, falls to showNotificationsSection. Every branch casts the first argument to the
 * composer and unboxes the second only to discard it.
 */
package app.ui.screens;

import app.actions3.KycScreensKt;
import app.help.HelpScreensKt;
import app.support2.AppScreensKt;
import app.web.WebLinkScreens;
import verification.SettingsScreens;

public final class ComposableRouter implements jg.p_2 {
    /**
     * Change flags captured at construction. Each branch ORs in bit 0 before passing them to
     * o2.y_2.G, so 6 becomes 7 and 7 stays 7.
     */
    public final int $$changed;
    /**
     * Typed as Function0, although the constructor takes a jg.a_2; it is handed unchanged to
     * whichever screen the kind selects.
     */
    public final kotlin.jvm.functions.Function0 $onBack;
    public final int kind;

    /**
     * The arguments come in the order changed, kind, callback, which differs from the field order.
     */
    public ComposableRouter(int changed, int kind, jg.a_2 function0) {
        this.kind = kind;
        this.$onBack = function0;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                o2.r_2 composer = (o2.r_2) first;
                // Because of the | 1, the value given to G is always odd, whatever $$changed
                // holds.
                int flags = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                TransferScreens.renderReloadAndWithdrawScreen(this.$onBack, composer, flags);
                return wf.y_2.a;
            case 1:
                o2.r_2 composer2 = (o2.r_2) first;
                int flags2 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                // Kinds 1 through 5 make this same call with the same arguments.
                KycScreensKt.showIdentityVerification(this.$onBack, composer2, flags2);
                return wf.y_2.a;
            case 2:
                o2.r_2 composer3 = (o2.r_2) first;
                int flags3 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                KycScreensKt.showIdentityVerification(this.$onBack, composer3, flags3);
                return wf.y_2.a;
            case 3:
                o2.r_2 composer4 = (o2.r_2) first;
                int flags4 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                KycScreensKt.showIdentityVerification(this.$onBack, composer4, flags4);
                return wf.y_2.a;
            case 4:
                o2.r_2 composer5 = (o2.r_2) first;
                int flags5 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                KycScreensKt.showIdentityVerification(this.$onBack, composer5, flags5);
                return wf.y_2.a;
            case 5:
                o2.r_2 composer6 = (o2.r_2) first;
                int flags6 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                KycScreensKt.showIdentityVerification(this.$onBack, composer6, flags6);
                return wf.y_2.a;
            case 6:
                o2.r_2 composer7 = (o2.r_2) first;
                int flags7 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                HelpScreensKt.helpCenter(this.$onBack, composer7, flags7);
                return wf.y_2.a;
            case 7:
                o2.r_2 composer8 = (o2.r_2) first;
                int flags8 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                WebLinkScreens.showWebScreen(this.$onBack, composer8, flags8);
                return wf.y_2.a;
            case 8:
                o2.r_2 composer9 = (o2.r_2) first;
                int flags9 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                // Identical to kind 11.
                SettingsScreens.showBlockedSettings(this.$onBack, composer9, flags9);
                return wf.y_2.a;
            case 9:
                o2.r_2 composer10 = (o2.r_2) first;
                int flags10 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                SettingsScreens.showStorageSettings(this.$onBack, composer10, flags10);
                return wf.y_2.a;
            case 10:
                o2.r_2 composer11 = (o2.r_2) first;
                int flags11 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                SettingsScreens.showAppearanceSettings(this.$onBack, composer11, flags11);
                return wf.y_2.a;
            case 11:
                o2.r_2 composer12 = (o2.r_2) first;
                int flags12 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                SettingsScreens.showBlockedSettings(this.$onBack, composer12, flags12);
                return wf.y_2.a;
            case 12:
                o2.r_2 composer13 = (o2.r_2) first;
                int flags13 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                SettingsScreens.showPrivacySection(this.$onBack, composer13, flags13);
                return wf.y_2.a;
            case 13:
                o2.r_2 composer14 = (o2.r_2) first;
                int flags14 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                SettingsScreens.showDevicesList(this.$onBack, composer14, flags14);
                return wf.y_2.a;
            case 14:
                o2.r_2 composer15 = (o2.r_2) first;
                int flags15 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                SettingsScreens.showTermsSection(this.$onBack, composer15, flags15);
                return wf.y_2.a;
            case 15:
                o2.r_2 composer16 = (o2.r_2) first;
                int flags16 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                SettingsScreens.showProfileEditor(this.$onBack, composer16, flags16);
                return wf.y_2.a;
            // Catches kind 16 and every unlisted value, including negatives.
            default:
                o2.r_2 composer17 = (o2.r_2) first;
                int flags17 = o2.y_2.G(this.$$changed | 1);
                ((Integer) second).intValue();
                SettingsScreens.showNotificationsSection(this.$onBack, composer17, flags17);
                return wf.y_2.a;
        }
    }
}

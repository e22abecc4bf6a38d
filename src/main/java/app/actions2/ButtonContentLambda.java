/*
 * Puts thirteen composable content bodies into one Function2 class, and the index given at
 * construction picks which one runs. Each call receives a Composer and an Integer of change bits.
 * Ten branches ask the composer through shouldExecute whether to emit and otherwise call
 * skipToGroupEnd. When they emit, they pass the stored onClick handler to an ActionButton call
 * together with an icon content slot chosen for that branch. Branches 1 to 3 skip the check and
 * hand the handler to AgreementLinks instead, and every path ends by returning Unit.INSTANCE.
 */
package app.actions2;

import app.sticker.ActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui3.UiComponents;
import app.agreement.ui.AgreementLinks;
import app.help.HelpLinks;
import app.ui2.OnboardingScreens;
import verification.contents.SettingsScreens;
import app.ui2.Composer;
import app.ui2.Updater;
import app.content.ContentSlot;

public final class ButtonContentLambda implements Function2{
    /**
     * Picks the branch that invoke runs: 0 to 11 select a case, and any other value falls through
     * to the default branch that uses the toolbar icon slot.
     */
    public final int index;
    /**
     * Handler that is forwarded to the emitted button or agreement action. Only case 5 tests it
     * for null; every other branch passes it on as it is.
     */
    public final Function0 onClick;
    /**
     * Stores the second int as the branch selector, together with the handler.
     */
    public ButtonContentLambda(int i, int i1, Function0 function0) {
        this.index = i1;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(index){
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low bit and whether the two low bits equal 2 go to shouldExecute. For
                // example, intValue 2 gives (0, false) and intValue 3 gives (1, true). Only a true
                // result emits the button.
                if(composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The handler is the first argument and the icon slot the seventh. The nulls
                    // and false in between leave the other button options unset, and the two
                    // trailing ints are passed as literals.
                    ActionButton.showButton(onClick, null, false, null, null, null, ActionIcons.iconButtonContent, composer, 805306368, 510);
                } else {
                    // Taken when shouldExecute returns false, so nothing is emitted on this call.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // rememberInt receives the constant 1, and its result becomes the flags argument
                // of the agreement call.
                int flags = Updater.rememberInt(1);
                AgreementLinks.renderPrimaryAction(onClick, composer2, flags);
                // break leads to the shared return of Unit.INSTANCE after the switch.
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = Updater.rememberInt(1);
                AgreementLinks.renderSecondaryAction(onClick, composer3, flags2);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags3 = Updater.rememberInt(1);
                // Makes the same call as case 2, with its own remembered flags value.
                AgreementLinks.renderSecondaryAction(onClick, composer4, flags3);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if(composer5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Same pattern as case 0, but uses the help icon content slot.
                    ActionButton.showButton(onClick, null, false, null, null, null, HelpLinks.helpIconContent, composer5, 805306368, 510);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if(composer6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    Function0 function0 = onClick;
                    // The button is only emitted when a click handler is present
                    if(function0 != null) {
                        // Each side of the null test opens a replace group with its own key. The
                        // single endGroup below closes whichever one was opened, which keeps the
                        // start and end calls paired on both paths.
                        composer6.startReplaceGroup(1659776830);
                        // The compact variant takes five arguments before the composer instead of
                        // seven, and shows the optional icon slot from UiComponents.
                        ActionButton.showCompactButton(function0, null, false, null, UiComponents.optionalIconContent, composer6, 196608, 30);
                    } else {
                        composer6.startReplaceGroup(-90970693);
                    }
                    composer6.endGroup(false);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if(composer7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // Shows the icon slot from UiComponents, using the same call shape as cases 0
                    // and 4.
                    ContentSlot iconContent = UiComponents.iconButtonContent;
                    ActionButton.showButton(onClick, null, false, null, null, null, iconContent, composer7, 805306368, 510);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if(composer8.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // Cases 7 and 8 differ only in choosing the primary or secondary onboarding
                    // icon slot.
                    ActionButton.showButton(onClick, null, false, null, null, null, OnboardingScreens.primaryIconContent, composer8, 805306368, 510);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if(composer9.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    ActionButton.showButton(onClick, null, false, null, null, null, OnboardingScreens.secondaryIconContent, composer9, 805306368, 510);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if(composer10.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    // Cases 9 to 11 and the default branch each show a different SettingsScreens
                    // icon slot through the same button call.
                    ContentSlot headerContent = SettingsScreens.headerIconContent;
                    ActionButton.showButton(onClick, null, false, null, null, null, headerContent, composer10, 805306368, 510);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if(composer11.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    ContentSlot footerContent = SettingsScreens.footerIconContent;
                    ActionButton.showButton(onClick, null, false, null, null, null, footerContent, composer11, 805306368, 510);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if(composer12.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    ContentSlot dialogContent = SettingsScreens.dialogIconContent;
                    ActionButton.showButton(onClick, null, false, null, null, null, dialogContent, composer12, 805306368, 510);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for every index outside 0 to 11.
            default:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if(composer13.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    ContentSlot toolbarContent = SettingsScreens.toolbarIconContent;
                    ActionButton.showButton(onClick, null, false, null, null, null, toolbarContent, composer13, 805306368, 510);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
        // Only reached after the break of cases 1 to 3.
        return Unit.INSTANCE;
    }

    /**
     * Stores the index directly, together with the handler.
     */
    public ButtonContentLambda(int i, Function0 function0) {
        this.index = i;
        this.onClick = function0;
    }
}

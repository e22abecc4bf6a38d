/*
 * Composable button slots for four screens share this class. Each branch checks the composer,
 * computes a flag from the current state values, remembers a click handler keyed on some of the
 * captured inputs, and passes handler, flag and a fixed content to k2.c7_2.j. Variant 0 passes a
 * constant false where the others pass their computed flag. Variant 2 remembers a
 * DeleteChatAction, and variants 0, 1 and default remember an ActionLambda2. The types of firstArg
 * and secondArg depend on the variant.
 */
package app.ui.screens;

import app.chat.ui.DeleteChatAction;
import forms.FormButtons;
import app.ui3.ModalState;
import app.ui3.UiComponents;
import verification.SettingsScreens;

// Button content for several screens; the variant selects the action and when the button is enabled
public final class ChatScreenLambda implements jg.p_2 {
    public final int variant;
    public final o2.b1_2 firstState;
    public final ug.w_2 scope;
    public final o2.b1_2 secondState;
    public final o2.b1_2 thirdState;
    public final o2.b1_2 fourthState;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Fixes variant 2, storing text in firstArg and extraState in secondArg to match the casts in
     * case 2.
     */
    public ChatScreenLambda(o2.b1_2 firstState, String text, o2.b1_2 secondState, o2.b1_2 thirdState, o2.b1_2 fourthState, ug.w_2 scope, o2.b1_2 extraState) {
        this.variant = 2;
        this.scope = scope;
        this.firstArg = text;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.secondArg = extraState;
    }

    /**
     * General constructor: firstArg and secondArg must match the casts of the chosen variant,
     * which are two Strings for 0 and two jg.a_2 callbacks for any variant above 2.
     */
    public ChatScreenLambda(int variant, Object firstArg, Object secondArg, o2.b1_2 firstState, o2.b1_2 secondState, o2.b1_2 thirdState, o2.b1_2 fourthState, ug.w_2 scope) {
        this.variant = variant;
        this.scope = scope;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    /**
     * Fixes variant 1, storing extraState in firstArg and modalState in secondArg.
     */
    public ChatScreenLambda(o2.b1_2 firstState, ug.w_2 scope, o2.b1_2 secondState, o2.b1_2 thirdState, o2.b1_2 fourthState, o2.b1_2 extraState, ModalState modalState) {
        this.variant = 1;
        this.firstState = firstState;
        this.scope = scope;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.firstArg = extraState;
        this.secondArg = modalState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        o2.b1_2 second = this.secondState;
        o2.b1_2 first = this.firstState;
        switch (this.variant) {
            case 0: {
                String text = (String) this.firstArg;
                String otherText = (String) this.secondArg;
                o2.r_2 composer = (o2.r_2) composerObject;
                int changed = (Integer) changedObject;
                // composer.T receives the low bit of changed and whether the low two bits differ
                // from 2; when it returns false, the branch calls composer.W() and emits no
                // button.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    ug.w_2 coroutineScope = this.scope;
                    // The handler is rebuilt only when scope or either string changed, or when
                    // composer.Q() returned o2.l_2.a. The | operator runs every check rather than
                    // short-circuiting, and the state holders are not part of the key.
                    boolean invalid = composer.h(coroutineScope) | composer.f(text) | composer.f(otherText);
                    Object remembered = composer.Q();
                    if (invalid || remembered == o2.l_2.a) {
                        remembered = new ActionLambda2(first, text, otherText, coroutineScope, second, this.thirdState, this.fourthState);
                        composer.m0(remembered);
                    }
                    // Passes false where the other branches pass their computed flag, along with
                    // the content from TransferScreens.getActionContent().
                    k2.c7_2.j(remembered, null, false, null, null, null, TransferScreens.getActionContent(), composer, 805306368, 510);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            }
            case 1: {
                o2.b1_2 extraState = (o2.b1_2) this.firstArg;
                ModalState modalState = (ModalState) this.secondArg;
                o2.r_2 composer = (o2.r_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // Enabled only when firstState holds false and rg.p_2.E returns false for
                    // secondState's string.
                    boolean enabled = !((Boolean) first.getValue()).booleanValue() && !rg.p_2.E((String) second.getValue());
                    boolean firstChanged = composer.f(first);
                    ug.w_2 coroutineScope = this.scope;
                    // In this branch every captured value, including all four states, extraState
                    // and modalState, keys the remembered handler, unlike variants 0, 2 and
                    // default.
                    boolean invalid = firstChanged | composer.h(coroutineScope) | composer.f(second);
                    o2.b1_2 third = this.thirdState;
                    invalid = invalid | composer.f(third);
                    o2.b1_2 fourth = this.fourthState;
                    invalid = invalid | composer.f(fourth) | composer.f(extraState) | composer.h(modalState);
                    Object remembered = composer.Q();
                    if (invalid || remembered == o2.l_2.a) {
                        remembered = new ActionLambda2(8, modalState, extraState, first, second, third, fourth, coroutineScope);
                        composer.m0(remembered);
                    }
                    k2.c7_2.j(remembered, null, enabled, null, null, null, UiComponents.statusContent, composer, 805306368, 506);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            }
            case 2: {
                String text = (String) this.firstArg;
                o2.b1_2 extraState = (o2.b1_2) this.secondArg;
                o2.r_2 composer = (o2.r_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // Enabled when the string from rg.p_2.Y applied to firstState's value has at
                    // least 5 characters; 4 characters leave it disabled.
                    boolean enabled = rg.p_2.Y((String) first.getValue()).toString().length() >= 5;
                    ug.w_2 coroutineScope = this.scope;
                    // Only scope and text key the remembered DeleteChatAction; the states it
                    // captures are never compared.
                    boolean invalid = composer.h(coroutineScope) | composer.f(text);
                    Object remembered = composer.Q();
                    if (invalid || remembered == o2.l_2.a) {
                        DeleteChatAction deleteChatAction = new DeleteChatAction(second, text, first, this.thirdState, coroutineScope, this.fourthState, extraState);
                        composer.m0(deleteChatAction);
                        remembered = deleteChatAction;
                    }
                    k2.c7_2.j(remembered, null, enabled, null, null, null, FormButtons.submitContent, composer, 805306368, 506);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            }
            default: {
                jg.a_2 firstAction = (jg.a_2) this.firstArg;
                jg.a_2 secondAction = (jg.a_2) this.secondArg;
                o2.r_2 composer = (o2.r_2) composerObject;
                int changed = (Integer) changedObject;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // Enabled only when firstState is false and secondState's string has at least
                    // 10 characters; a 9-character value disables it.
                    boolean enabled = !((Boolean) first.getValue()).booleanValue() && ((String) second.getValue()).length() >= 10;
                    ug.w_2 coroutineScope = this.scope;
                    boolean invalid = composer.h(coroutineScope) | composer.f(firstAction) | composer.f(secondAction);
                    Object remembered = composer.Q();
                    if (invalid || remembered == o2.l_2.a) {
                        // The jg.a_2 callbacks are cast to Function0, so the objects stored in
                        // firstArg and secondArg must implement both types.
                        remembered = new ActionLambda2(coroutineScope, second, this.thirdState, this.fourthState, first, (kotlin.jvm.functions.Function0) firstAction, (kotlin.jvm.functions.Function0) secondAction);
                        composer.m0(remembered);
                    }
                    k2.c7_2.j(remembered, null, enabled, null, null, null, SettingsScreens.getConfirmContent(), composer, 805306368, 506);
                } else {
                    composer.W();
                }
                return wf.y_2.a;
            }
        }
    }
}

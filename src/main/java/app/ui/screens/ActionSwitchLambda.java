/*
 * One no-argument callback whose variant picks one of ten branches of chat or ledger work, all
 * driven by the same key, scope and three state holders. Each call builds a fresh task object from
 * the key and one or two of the states. It then passes that task, with the scope and the remaining
 * states, to a helper in ChatComposablesKt or CuadernoScreensKt, or straight to ug.y_2.v. Variants
 * 0 and 5 first write a Boolean into firstState. All fields are final and set once by one of three
 * constructors, and invoke returns wf.y_2.a whatever the variant.
 */
package app.ui.screens;

import app.ledger.ui.CuadernoScreensKt;
import app.chat.ui.ChatComposablesKt;
import app.chat.ui.ChatDetailLoader4;
import app.chat.ui.ChatListKt;
import app.chat.ui.ChatSettingsSuspendAction;

public final class ActionSwitchLambda implements jg.a_2 {
    public final int variant;
    public final String key;
    public final o2.b1_2 firstState;
    public final ug.w_2 scope;
    public final o2.b1_2 secondState;
    public final o2.b1_2 thirdState;

    /**
     * This constructor always sets variant 5, so its instances write FALSE to firstState and go
     * through ChatDetailLoader4 and launchWithState.
     */
    public ActionSwitchLambda(o2.b1_2 firstState, String key, o2.b1_2 secondState, ug.w_2 scope, o2.b1_2 thirdState) {
        this.variant = 5;
        this.firstState = firstState;
        this.key = key;
        this.secondState = secondState;
        this.scope = scope;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        // A variant above 8, or any negative value, falls to the default branch, which sends
        // "enviar".
        switch (this.variant) {
            case 0: {
                DelayedTaskLambda task = new DelayedTaskLambda(0, this.key, null);
                Boolean bool = Boolean.TRUE;
                o2.b1_2 state = this.firstState;
                // firstState already holds TRUE before the coroutine is built and handed to
                // ug.y_2.v; the same holder is also passed into DetailLoadCoroutine together with
                // secondState and thirdState.
                state.setValue(bool);
                DetailLoadCoroutine coroutine = new DetailLoadCoroutine(task, this.secondState, this.thirdState, state, null, 0);
                ug.y_2.v(this.scope, null, coroutine, 3);
                break;
            }
            case 1: {
                ChatSettingsSuspendAction action = new ChatSettingsSuspendAction(1, this.key, this.firstState);
                // Variant 1 orders the states differently from variants 2 to 4: secondState and
                // thirdState come first and firstState last, and firstState also feeds the
                // ChatSettingsSuspendAction.
                ChatComposablesKt.runChatAction(this.scope, this.key, this.secondState, this.thirdState, this.firstState, action);
                break;
            }
            // Variants 2, 3 and 4 differ only in the first DelayedTaskLambda argument, which is 2,
            // 3 and 1 respectively.
            case 2:
                ChatComposablesKt.runChatAction(this.scope, this.key, this.firstState, this.secondState, this.thirdState, new DelayedTaskLambda(2, this.key, null));
                break;
            case 3:
                ChatComposablesKt.runChatAction(this.scope, this.key, this.firstState, this.secondState, this.thirdState, new DelayedTaskLambda(3, this.key, null));
                break;
            case 4:
                ChatComposablesKt.runChatAction(this.scope, this.key, this.firstState, this.secondState, this.thirdState, new DelayedTaskLambda(1, this.key, null));
                break;
            case 5: {
                Boolean bool = Boolean.FALSE;
                o2.b1_2 state = this.firstState;
                // This mirrors variant 0: FALSE is written to firstState before launchWithState is
                // called.
                state.setValue(bool);
                ChatDetailLoader4 loader = new ChatDetailLoader4(0, null, this.key, this.secondState);
                ChatComposablesKt.launchWithState(this.scope, this.thirdState, loader);
                break;
            }
            case 6: {
                ChatSettingsSuspendAction action = new ChatSettingsSuspendAction(2, this.key, this.firstState);
                ChatComposablesKt.launchWithStates(this.scope, this.secondState, this.thirdState, action);
                break;
            }
            case 7: {
                ChatDetailLoader4 loader = new ChatDetailLoader4(2, null, this.key, this.firstState);
                // Variants 7, 8 and default share one shape: ChatDetailLoader4 tags 2, 3 and 4
                // pair with the action strings "asistido", "sesion" and "enviar" passed to
                // ejecutarAccion.
                CuadernoScreensKt.ejecutarAccion(this.scope, this.secondState, this.thirdState, "asistido", loader);
                break;
            }
            case 8: {
                ChatDetailLoader4 loader = new ChatDetailLoader4(3, null, this.key, this.firstState);
                CuadernoScreensKt.ejecutarAccion(this.scope, this.secondState, this.thirdState, "sesion", loader);
                break;
            }
            default: {
                ChatDetailLoader4 loader = new ChatDetailLoader4(4, null, this.key, this.firstState);
                CuadernoScreensKt.ejecutarAccion(this.scope, this.secondState, this.thirdState, "enviar", loader);
                break;
            }
        }
        return wf.y_2.a;
    }

    /**
     * This overload and the one below store the same fields and differ only in argument order, so
     * a caller must match the order of the overload it uses.
     */
    public ActionSwitchLambda(String key, ug.w_2 scope, o2.b1_2 firstState, o2.b1_2 secondState, o2.b1_2 thirdState, int variant) {
        this.variant = variant;
        this.key = key;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    public ActionSwitchLambda(String key, o2.b1_2 firstState, ug.w_2 scope, o2.b1_2 secondState, o2.b1_2 thirdState, int variant) {
        this.variant = variant;
        this.key = key;
        this.firstState = firstState;
        this.scope = scope;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }
}

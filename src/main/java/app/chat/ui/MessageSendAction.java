/*
 * Starts one of several background operations for a text value, wiring four shared MutableStates
 * and a coroutine scope into it. The mode picks the operation: a search through
 * ChatListKt.launchSearch, a detail fetch through ChatComposablesKt.showLoadingAndRun, a
 * CancelWithdrawCoroutine, or an agreement load through AgreementScreensKt.startAgreementLoad.
 * Field names do not match every use. For example, progressState goes to the search action in mode
 * 0, holds a Boolean in modes 3 and 4, and holds a string in the default branch. Four constructors
 * take the same values in different orders.
 */
package app.chat.ui;

import app.agreement.ui.AgreementScreensKt;
import app.ui.screens.CancelWithdrawCoroutine;
import app.ui.screens.DelayedTaskLambda;
import app.ui.screens.CoroutineTaskLambda;
import kotlin.jvm.functions.Function0;
import o2.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class MessageSendAction implements Function0 {
    /**
     * 0 comes from the first constructor and 3 from the last; the other two take it as a
     * parameter. Modes 0 to 4 have their own branches and any other value reaches the default.
     */
    public final int mode;
    public final String text;
    public final MutableState progressState;
    public final MutableState errorState;
    public final CoroutineScope client;
    public final MutableState loadingState;
    public final MutableState sendingState;

    public MessageSendAction(String str, MutableState mutableState, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.mode = 0;
        this.text = str;
        this.progressState = mutableState;
        this.client = coroutineScope;
        this.errorState = mutableState2;
        this.loadingState = mutableState3;
        this.sendingState = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                String query = this.text;
                // The query string goes both to launchSearch and to the action it receives, which
                // also holds progressState.
                ChatSettingsSuspendAction chatSettingsSuspendAction = new ChatSettingsSuspendAction(0, query, this.progressState);
                ChatListKt.launchSearch(this.client, query, this.errorState, this.loadingState, this.sendingState, chatSettingsSuspendAction);
                break;
            case 1:
                MutableState mutableState = this.progressState;
                MutableState mutableState2 = this.errorState;
                DetailFetcher detailFetcher = new DetailFetcher(this.text, mutableState, mutableState2, null, 0);
                // Modes 1 and 2 differ only in the last DetailFetcher argument, 0 or 1. The
                // fetcher is wrapped as a jg.l_2 lambda so that showLoadingAndRun can call it with
                // a Continuation.
                ChatComposablesKt.showLoadingAndRun(ug.w_2.of(this.client), this.loadingState, this.sendingState, (jg.l_2) c -> detailFetcher.invoke((kotlin.coroutines.Continuation) c));
                break;
            case 2:
                MutableState mutableState3 = this.progressState;
                MutableState mutableState4 = this.errorState;
                DetailFetcher detailFetcher2 = new DetailFetcher(this.text, mutableState3, mutableState4, null, 1);
                ChatComposablesKt.showLoadingAndRun(ug.w_2.of(this.client), this.loadingState, this.sendingState, (jg.l_2) c -> detailFetcher2.invoke((kotlin.coroutines.Continuation) c));
                break;
            case 3:
                // progressState is set true before the coroutine is handed to ug.y_2.v, so it
                // already reads true when invoke returns. The coroutine also receives
                // progressState as its last state argument.
                this.progressState.setValue(Boolean.TRUE);
                CancelWithdrawCoroutine cancelWithdrawCoroutine = new CancelWithdrawCoroutine(this.text, this.errorState, this.loadingState, this.sendingState, this.progressState, 2);
                ug.y_2.v(this.client, null, cancelWithdrawCoroutine, 3);
                break;
            case 4:
                // Mode 4 resets progressState to false before starting the load with a
                // DelayedTaskLambda for the text.
                this.progressState.setValue(Boolean.FALSE);
                String str = this.text;
                DelayedTaskLambda delayedTaskLambda = new DelayedTaskLambda(6, str, null);
                AgreementScreensKt.startAgreementLoad(this.client, this.errorState, this.loadingState, this.sendingState, delayedTaskLambda);
                break;
            default:
                MutableState mutableState5 = this.progressState;
                // The default mode reads progressState as a String, passes it through rg.p_2.Y and
                // takes toString. It then empties the state before the load starts, so the input
                // is captured once and cleared whatever the load does later. For example, a typed
                // entry goes to CoroutineTaskLambda together with text, and the state becomes the
                // empty string.
                String string = rg.p_2.Y((String) mutableState5.getValue()).toString();
                mutableState5.setValue("");
                String str2 = this.text;
                CoroutineTaskLambda coroutineTaskLambda = new CoroutineTaskLambda(str2, string, 1);
                AgreementScreensKt.startAgreementLoad(this.client, this.errorState, this.loadingState, this.sendingState, coroutineTaskLambda);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Same fields as the first constructor, but errorState comes before the scope and the mode is
     * supplied by the caller.
     */
    public MessageSendAction(String str, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, MutableState mutableState3, MutableState mutableState4, int i) {
        this.mode = i;
        this.text = str;
        this.progressState = mutableState;
        this.errorState = mutableState2;
        this.client = coroutineScope;
        this.loadingState = mutableState3;
        this.sendingState = mutableState4;
    }

    /**
     * Takes progressState before the text, with the mode supplied by the caller.
     */
    public MessageSendAction(MutableState mutableState, String str, CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.mode = i;
        this.progressState = mutableState;
        this.text = str;
        this.client = coroutineScope;
        this.errorState = mutableState2;
        this.loadingState = mutableState3;
        this.sendingState = mutableState4;
    }

    /**
     * Always builds mode 3.
     */
    public MessageSendAction(CoroutineScope coroutineScope, MutableState mutableState, String str, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.mode = 3;
        this.client = coroutineScope;
        this.progressState = mutableState;
        this.text = str;
        this.errorState = mutableState2;
        this.loadingState = mutableState3;
        this.sendingState = mutableState4;
    }
}

/*
 * Bundles one of three chat follow-up steps into a no-argument action that changes a dialog state
 * and then hands a work object built from chatId to a helper together with the scope. The three
 * constructors take the same seven values and differ only in where the scope sits, which is what
 * sets kind to 1, 2 or 0. invoke writes dialogState first, so that change is visible at once
 * rather than after the handed-off work, then spreads chatState, infoState, statusState and
 * loadingState over the work object and the helper in a way that depends on kind.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import app.agreement.ui.AgreementScreensKt;
import app.ui.screens.CancelWithdrawCoroutine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteChatAction implements Function0 {
    public final int kind;
    public final MutableState dialogState;
    public final String chatId;
    public final MutableState chatState;
    public final MutableState infoState;
    public final MutableState statusState;
    public final CoroutineScope scope;
    public final MutableState loadingState;

    /**
     * Kind 1, recognised by the scope coming first.
     */
    public DeleteChatAction(CoroutineScope coroutineScope, MutableState mutableState, String str, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.dialogState = mutableState;
        this.chatId = str;
        this.chatState = mutableState2;
        this.infoState = mutableState3;
        this.statusState = mutableState4;
        this.loadingState = mutableState5;
    }

    /**
     * Kind 2, with the scope fifth, right after infoState.
     */
    public DeleteChatAction(MutableState mutableState, String str, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 2;
        this.dialogState = mutableState;
        this.chatId = str;
        this.chatState = mutableState2;
        this.infoState = mutableState3;
        this.scope = coroutineScope;
        this.statusState = mutableState4;
        this.loadingState = mutableState5;
    }

    /**
     * Kind 0, with the scope sixth, right after statusState.
     */
    public DeleteChatAction(MutableState mutableState, String str, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, CoroutineScope coroutineScope, MutableState mutableState5) {
        this.kind = 0;
        this.dialogState = mutableState;
        this.chatId = str;
        this.chatState = mutableState2;
        this.infoState = mutableState3;
        this.statusState = mutableState4;
        this.scope = coroutineScope;
        this.loadingState = mutableState5;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.loadingState;
        String str = this.chatId;
        MutableState mutableState2 = this.dialogState;
        CoroutineScope coroutineScope = this.scope;
        MutableState mutableState3 = this.chatState;
        MutableState mutableState4 = this.infoState;
        MutableState mutableState5 = this.statusState;
        switch (i) {
            case 0:
                // Kind 0 gives statusState to ChatLoadAction and loadingState to launchInScope.
                mutableState2.setValue(Boolean.FALSE);
                ChatLoadAction chatLoadObj = new ChatLoadAction(str, mutableState3, mutableState4, mutableState5, null);
                ChatComposablesKt.launchInScope(coroutineScope, mutableState, (kotlin.jvm.functions.Function1) chatLoadObj);
                break;
            case 1:
                // Kind 1 writes null rather than FALSE and hands all four states, loadingState
                // included, to CancelWithdrawCoroutine, which then goes to ug.y_2.v with the
                // scope.
                mutableState2.setValue(null);
                CancelWithdrawCoroutine cancelWithdrawObj = new CancelWithdrawCoroutine(str, mutableState3, mutableState4, mutableState5, mutableState, 4);
                ug.y_2.v(this.scope, null, cancelWithdrawObj, 3);
                break;
            // Kind 2 and any other value: DetailFetcher gets only chatState and infoState, while
            // statusState and loadingState go to startLoading alongside it.
            default:
                mutableState2.setValue(Boolean.FALSE);
                DetailFetcher detailFetcherObj = new DetailFetcher(str, mutableState3, mutableState4, null, 2);
                AgreementScreensKt.startLoading(coroutineScope, mutableState5, mutableState, detailFetcherObj);
                break;
        }
        return Unit.INSTANCE;
    }
}

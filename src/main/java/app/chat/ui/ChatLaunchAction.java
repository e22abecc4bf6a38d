/*
 * Packs one of four chat steps into a no-argument action built around a coroutine scope, two
 * mutable states, a chat id and a w6.v_2 value. Each constructor fixes kind through its parameter
 * order alone, so overloads with the same five types in a different order select different
 * branches. invoke then may write state and hands a work object built from chatId and chatRepo to
 * a helper together with scope and sending.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import app.actions.AsyncActions;
import app.ledger.ui.CuadernoScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ChatLaunchAction implements Function0 {
    public final int kind;
    public final String chatId;
    public final MutableState state;
    public final w6.v_2 chatRepo;
    public final CoroutineScope scope;
    public final MutableState sending;

    /**
     * Kind 1; the parameter named navController is stored as chatRepo, as in every constructor.
     */
    public ChatLaunchAction(String str, MutableState mutableState, w6.v_2 navController, CoroutineScope coroutineScope, MutableState mutableState2) {
        this.kind = 1;
        this.chatId = str;
        this.state = mutableState;
        this.chatRepo = navController;
        this.scope = coroutineScope;
        this.sending = mutableState2;
    }

    public ChatLaunchAction(MutableState mutableState, w6.v_2 navController, String str, CoroutineScope coroutineScope, MutableState mutableState2) {
        this.kind = 2;
        this.state = mutableState;
        this.chatRepo = navController;
        this.chatId = str;
        this.scope = coroutineScope;
        this.sending = mutableState2;
    }

    public ChatLaunchAction(String str, w6.v_2 navController, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2) {
        this.kind = 3;
        this.chatId = str;
        this.chatRepo = navController;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.sending = mutableState2;
    }

    /**
     * Kind 0, taking scope, state, chatId, chatRepo and sending in that order.
     */
    public ChatLaunchAction(CoroutineScope coroutineScope, MutableState mutableState, String str, w6.v_2 navController, MutableState mutableState2) {
        this.kind = 0;
        this.scope = coroutineScope;
        this.state = mutableState;
        this.chatId = str;
        this.chatRepo = navController;
        this.sending = mutableState2;
    }

    @Override
    public final Object invoke() {
        int index = this.kind;
        // The raw fields are read as Boolean states here; kind 1 writes null and kind 2 writes
        // FALSE into state before any work starts.
        MutableState<Boolean> state = this.state;
        String chatId = this.chatId;
        MutableState<Boolean> sending = this.sending;
        w6.v_2 chatRepo = this.chatRepo;
        switch (index) {
            case 0:
                AsyncActions asyncActionsObj = new AsyncActions(state, chatId, chatRepo, sending, null, 14);
                ug.y_2.v(this.scope, null, asyncActionsObj, 3);
                break;
            case 1:
                // Kind 1 clears state even when chatId is null, but builds and hands off the
                // ChatInfoCoroutine only when an id is present.
                state.setValue((Boolean) null);
                if (chatId != null) {
                    ChatInfoCoroutine chatInfoObj = new ChatInfoCoroutine(chatId, chatRepo, null, 0);
                    ChatComposablesKt.launchInScope(this.scope, sending, chatInfoObj);
                }
                break;
            case 2:
                state.setValue(Boolean.FALSE);
                // Unlike kind 1, no null check guards chatId here, and this three-argument
                // ChatInfoCoroutine constructor takes chatRepo first.
                ChatInfoCoroutine chatInfoObj = new ChatInfoCoroutine(chatRepo, chatId, null);
                ChatComposablesKt.launchInScope(this.scope, sending, chatInfoObj);
                break;
            // Kind 3 and any other value land here; state and sending go to actualizarYBuscar
            // along with the literal "chat" and the variant-2 ChatInfoCoroutine.
            default:
                ChatInfoCoroutine chatInfoObj2 = new ChatInfoCoroutine(chatId, chatRepo, null, 2);
                CuadernoScreens.actualizarYBuscar(this.scope, state, sending, "chat", chatInfoObj2);
                break;
        }
        return Unit.INSTANCE;
    }
}

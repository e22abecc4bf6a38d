/*
 * Clears a shared state to null and then passes a route object built from a stored string to
 * client.C. The mode set at construction picks which object is built.
 */
package app.chat.ui;

import app.ui3.Conversation;
import app.ui3.Usuario;
import kotlin.jvm.functions.Function0;
import o2.MutableState;
import kotlin.Unit;

public final class ClearAndOpenAction implements Function0 {
    /**
     * Picks the branch in invoke. 0 passes a Usuario only when uuid is non-null, 1 passes a
     * Conversation, and any other value passes a Usuario with no null check. The three-argument
     * constructor always sets 0.
     */
    public final int mode;
    public final w6.v_2 client;
    public final String uuid;
    public final MutableState state;

    public ClearAndOpenAction(String str, MutableState mutableState, w6.v_2 navController) {
        this.mode = 0;
        this.client = navController;
        this.uuid = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The state is cleared before the null check, so a null uuid still resets it but
                // passes nothing to client.C.
                this.state.setValue(null);
                String str = this.uuid;
                if (str != null) {
                    Usuario usuario = new Usuario(str);
                    this.client.C(usuario);
                }
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(null);
                Conversation conversation = new Conversation(this.uuid);
                this.client.C(conversation);
                break;
            default:
                this.state.setValue(null);
                Usuario usuario2 = new Usuario(this.uuid);
                this.client.C(usuario2);
                break;
        }
        return Unit.INSTANCE;
    }

    public ClearAndOpenAction(w6.v_2 navController, String str, MutableState mutableState, int i) {
        this.mode = i;
        this.client = navController;
        this.uuid = str;
        this.state = mutableState;
    }
}

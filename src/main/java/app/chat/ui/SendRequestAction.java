/*
 * Wraps a stored string in one of four route objects and passes it to client.C, with the object
 * type picked by mode.
 */
package app.chat.ui;

import app.ui3.DetailRoute;
import app.ui3.NotebookAccount;
import app.ui3.SplitConversation;
import app.ui3.Usuario;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SendRequestAction implements Function0 {
    /**
     * 0 builds a NotebookAccount, 1 a SplitConversation, 2 a DetailRoute, and 3 or any other value
     * a Usuario. The string is passed unchanged with no null check.
     */
    public final int mode;
    /**
     * Each invoke makes exactly one call on it, so repeated invokes pass a new object each time.
     */
    public final w6.v_2 client;
    public final String value;

    public SendRequestAction(w6.v_2 navController, String str, int i) {
        this.mode = i;
        this.client = navController;
        this.value = str;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                NotebookAccount notebookAccount = new NotebookAccount(this.value);
                this.client.C(notebookAccount);
                break;
            case 1:
                SplitConversation splitConversation = new SplitConversation(this.value);
                this.client.C(splitConversation);
                break;
            case 2:
                DetailRoute detailRoute = new DetailRoute(this.value);
                this.client.C(detailRoute);
                break;
            case 3:
                Usuario usuario = new Usuario(this.value);
                this.client.C(usuario);
                break;
            default:
                Usuario usuario2 = new Usuario(this.value);
                this.client.C(usuario2);
                break;
        }
        return Unit.INSTANCE;
    }
}

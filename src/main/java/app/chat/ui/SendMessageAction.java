/*
 * Launches one of two coroutine tasks on scope for a message, giving each the context, the message
 * and the state. Kind 0 launches an AppTaskCoroutine built with 17 as its last argument; any other
 * kind launches a SaveMediaCoroutine.
 */
package app.chat.ui;

import android.content.Context;

import app.actions.AppTaskCoroutine;

import com.galbelia.app.datos.Mensaje;

public final class SendMessageAction implements jg.a_2 {
    public final int kind;
    public final ug.w_2 scope;
    public final Context context;
    public final Mensaje message;
    public final o2.b1_2 state;

    public SendMessageAction(ug.w_2 coroutineScope, Context context, Mensaje mensaje, o2.b1_2 mutableState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.context = context;
        this.message = mensaje;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AppTaskCoroutine task = new AppTaskCoroutine(this.context, this.message, this.state, null, 17);
                ug.y_2.v(this.scope, null, task, 3);
                break;
            default:
                SaveMediaCoroutine saveMediaCoroutine = new SaveMediaCoroutine(this.context, this.message, this.state, null);
                ug.y_2.v(this.scope, null, saveMediaCoroutine, 3);
                break;
        }
        return wf.y_2.a;
    }
}

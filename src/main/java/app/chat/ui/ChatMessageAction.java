/*
 * Composable callback that draws the reactions of one message through
 * MessageRenderer.showReactions, passing the message, the reactions flag and the action callback.
 */
package app.chat.ui;

import com.galbelia.app.datos.Mensaje;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import o2.r_2;
import o2.y_2;

public final class ChatMessageAction implements Function2 {
    public final int kind;
    public final Mensaje mensaje;
    public final boolean reactionsEnabled;
    public final Function0 onAction;

    public ChatMessageAction(Mensaje mensaje, boolean z, Function0 function0, int i, int kind2) {
        this.kind = kind2;
        this.mensaje = mensaje;
        this.reactionsEnabled = z;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        r_2 composer = (r_2) composerArg;
        // Both kinds make the same call with flags from y_2.G(1); changedArg is not read, and
        // composerArg must be an r_2.
        switch (kind) {
            case 0: {
                int flags = y_2.G(1);
                MessageRenderer.INSTANCE.showReactions(this.mensaje, this.reactionsEnabled, this.onAction, composer, flags);
                break;
            }
            default: {
                int flags = y_2.G(1);
                MessageRenderer.INSTANCE.showReactions(this.mensaje, this.reactionsEnabled, this.onAction, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

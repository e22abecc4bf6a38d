/*
 * Defers drawing of a message with one flag and the chat actions. Variants 0 and 1 both call
 * MessageRenderer.INSTANCE.showMessageBody, and every other variant calls
 * ChatComposablesKt.ShowBreBKey with the same three values.
 */
package app.chat.ui;

import com.galbelia.app.datos.Mensaje;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageMenuLambda implements Function2 {
    public final int variant;
    public final Mensaje mensaje;
    public final boolean flag;
    public final ChatActions actions;

    public MessageMenuLambda(Mensaje mensaje, boolean flag, ChatActions chatActions, int changed, int variant) {
        this.variant = variant;
        this.mensaje = mensaje;
        this.flag = flag;
        this.actions = chatActions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.r_2 composer = (o2.r_2) composerArg;
        ((Number) changedArg).getClass();
        // Cases 0 and 1 are identical, so a change to one must be copied to the other to keep them
        // matching.
        switch (this.variant) {
            case 0: {
                // Every branch derives its flags from the constant 1 rather than from the incoming
                // change value.
                int changed = o2.y_2.G(1);
                MessageRenderer.INSTANCE.showMessageBody(this.mensaje, this.flag, this.actions, composer, changed);
                break;
            }
            case 1: {
                int changed = o2.y_2.G(1);
                MessageRenderer.INSTANCE.showMessageBody(this.mensaje, this.flag, this.actions, composer, changed);
                break;
            }
            default: {
                int changed = o2.y_2.G(1);
                ChatComposablesKt.ShowBreBKey(this.mensaje, this.flag, this.actions, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

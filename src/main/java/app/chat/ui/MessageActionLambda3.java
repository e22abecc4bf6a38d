/*
 * Composable callback that renders one message with its action handlers, choosing the renderer by
 * classId. 0 renders a payment, 1 a poll, 2 a contact card, and 3 or any other value goes to
 * ChatComposablesKt.drawEntry. Each call passes the stored flags with bit 0 set through o2.y_2.G.
 */
package app.chat.ui;

import com.galbelia.app.datos.Mensaje;

import kotlin.jvm.functions.Function2;
import o2.Composer;
import kotlin.Unit;

public final class MessageActionLambda3 implements Function2<Composer, Integer, Unit> {
    public final int classId;
    public final Mensaje mensaje;
    public final ChatActions actions;
    public final int changedFlags;

    /**
     * i10 is the flags value from the caller and i11 picks the renderer. Both are fixed at
     * construction.
     */
    public MessageActionLambda3(Mensaje mensaje, ChatActions chatActions, int i10, int i11) {
        this.classId = i11;
        this.mensaje = mensaje;
        this.actions = chatActions;
        this.changedFlags = i10;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        switch (this.classId) {
            case 0:
                // changedFlags | 1 sets bit 0 on every call. Example: 6 becomes 7, while an odd
                // value such as 5 is unchanged.
                MessageRenderer.INSTANCE.renderPayment(this.mensaje, this.actions, composer2, o2.y_2.G(this.changedFlags | 1));
                break;
            case 1:
                MessageRendererKt.PollMessage(this.mensaje, this.actions, composer2, o2.y_2.G(this.changedFlags | 1));
                break;
            case 2:
                MessageRendererKt.showContactCard(this.mensaje, this.actions, composer2, o2.y_2.G(this.changedFlags | 1));
                break;
            case 3:
                ChatComposablesKt.drawEntry(this.mensaje, this.actions, composer2, o2.y_2.G(this.changedFlags | 1));
                break;
            default:
                ChatComposablesKt.drawEntry(this.mensaje, this.actions, composer2, o2.y_2.G(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}

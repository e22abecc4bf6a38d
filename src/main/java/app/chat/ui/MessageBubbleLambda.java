/*
 * Captures a message, two booleans, the chat actions and change flags so that MessageFooter can be
 * drawn later from a callback that supplies the composer and a change value. The supplied change
 * value itself is checked for null and then ignored.
 */
package app.chat.ui;

import com.galbelia.app.datos.Mensaje;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to MessageFooter (MessageRenderer.kt) with the captured message, both flags and the actions.
 */
public final class MessageBubbleLambda implements Function2 {
    public final Mensaje mensaje;
    public final boolean first;
    public final boolean second;
    public final ChatActions actions;
    public final int changedFlags;

    public MessageBubbleLambda(Mensaje mensaje, boolean first, boolean second, ChatActions chatActions, int changedFlags) {
        this.mensaje = mensaje;
        this.first = first;
        this.second = second;
        this.actions = chatActions;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.r_2 composer = (o2.r_2) composerArg;
        ((Number) changedArg).getClass();
        // Fields are copied to locals in the order MessageFooter takes them: message, first,
        // second, actions.
        Mensaje mensaje = this.mensaje;
        boolean first = this.first;
        boolean second = this.second;
        ChatActions onOptions = this.actions;
        // changedFlags gets bit 0 set before MessageFooter sees it, e.g. 2 becomes 3.
        int changed = o2.y_2.G(this.changedFlags | 1);
        MessageRendererKt.MessageFooter(mensaje, first, second, onOptions, composer, changed);
        return Unit.INSTANCE;
    }
}

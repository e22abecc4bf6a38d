/*
 * Stores the twelve arguments of a ShowFlowStep call plus its change flags so that call can be
 * repeated later; invoke forwards them in their stored order together with the composer it is
 * given.
 */
package app.chat.ui;

import com.galbelia.app.datos.ChatInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ChatScreenLambda implements Function2 {
    public final ChatSheet viewModel;
    public final Function0 onBack;
    public final ChatViewModel imageSender;
    public final String sending;
    public final ChatInfo list;
    public final List send;
    public final Function1 delete;
    public final Function1 onChange;
    public final Function0 onClose;
    public final Function1 onSelect;
    public final Function1 onEvent;
    public final Function1 onOpen;
    /**
     * Flag word captured at construction; invoke sets its lowest bit and passes the result through
     * o2.y_2.G before the call.
     */
    public final int changedFlags;

    public ChatScreenLambda(ChatSheet viewModel, Function0 onBack, ChatViewModel imageSender, String sending, ChatInfo list, List send, Function1 delete, Function1 onChange, Function0 onClose, Function1 onSelect, Function1 onEvent, Function1 onOpen, int changedFlags) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.imageSender = imageSender;
        this.sending = sending;
        this.list = list;
        this.send = send;
        this.delete = delete;
        this.onChange = onChange;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.onEvent = onEvent;
        this.onOpen = onOpen;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The changed argument is only cast and checked by the statement above: a non-Integer
        // throws ClassCastException and null throws NullPointerException. Its value is otherwise
        // ignored, and the flags come from changedFlags instead, so a stored 4 becomes 5 before G.
        int updatedFlags = o2.y_2.G(this.changedFlags | 1);
        // The composer argument is cast to o2.ComposerImpl, so any other object type fails here
        // with ClassCastException.
        ChatComposablesKt.ShowFlowStep(this.viewModel, this.onBack, this.imageSender, this.sending, this.list, this.send, this.delete, this.onChange, this.onClose, this.onSelect, this.onEvent, this.onOpen, (o2.ComposerImpl) composer, updatedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments of either a message options composable or a chat header composable and
 * calls it later from a two-argument callback. Each constructor fixes the variant, 0 for a message
 * and 1 for a title with chat info. Each also packs its differently typed values into the shared
 * subject, extra and extraCallback fields. invoke casts those fields back according to the
 * variant, so their types always match the constructor that set them.
 */
package app.chat.ui;

import com.galbelia.app.datos.ChatInfo;
import com.galbelia.app.datos.Mensaje;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageActionLambda2 implements Function2 {
    public final int variant;
    public final Object subject;
    public final ChatViewModel sender;
    public final Function0 primaryAction;
    public final Function1 firstListener;
    public final Function1 secondListener;
    public final Object extra;
    public final Function extraCallback;
    public final int changedFlags;

    /**
     * Here subject holds the message, and extra and extraCallback hold the third and fourth
     * listeners, both as Function1.
     */
    public MessageActionLambda2(Mensaje mensaje, ChatViewModel sender, Function0 primaryAction, Function1 firstListener, Function1 secondListener, Function1 extraListener, Function1 lastListener, int changedFlags) {
        this.variant = 0;
        this.subject = mensaje;
        this.sender = sender;
        this.primaryAction = primaryAction;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.extra = extraListener;
        this.extraCallback = lastListener;
        this.changedFlags = changedFlags;
    }

    /**
     * Here subject holds the title, extra the chat info and extraCallback the secondary action as
     * a Function0. firstListener and secondListener keep the same fields as in the message form.
     */
    public MessageActionLambda2(String title, ChatInfo info, ChatViewModel sender, Function0 primaryAction, Function0 secondaryAction, Function1 firstListener, Function1 secondListener, int changedFlags) {
        this.variant = 1;
        this.subject = title;
        this.extra = info;
        this.sender = sender;
        this.primaryAction = primaryAction;
        this.extraCallback = secondaryAction;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only variants 0 and 1 can be set by the constructors, so default always means the chat
        // header form.
        switch (this.variant) {
            case 0: {
                Mensaje mensaje = (Mensaje) this.subject;
                Function1 extraListener = (Function1) this.extra;
                Function1 lastListener = (Function1) this.extraCallback;
                o2.r_2 composer = (o2.r_2) composerArg;
                ((Number) changedArg).getClass();
                // Bit 0 is forced on before G, e.g. changedFlags 8 becomes 9.
                int changed = o2.y_2.G(this.changedFlags | 1);
                ChatComposablesKt.messageOptions(mensaje, this.sender, this.primaryAction, this.firstListener, this.secondListener, extraListener, lastListener, composer, changed);
                break;
            }
            default: {
                String title = (String) this.subject;
                ChatInfo info = (ChatInfo) this.extra;
                Function0 secondaryAction = (Function0) this.extraCallback;
                o2.r_2 composer = (o2.r_2) composerArg;
                ((Number) changedArg).getClass();
                int changed = o2.y_2.G(this.changedFlags | 1);
                ChatComposablesKt.chatHeader(title, info, this.sender, this.primaryAction, secondaryAction, this.firstListener, this.secondListener, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

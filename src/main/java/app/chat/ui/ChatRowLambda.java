/*
 * Holds one chat summary, its selected flag, four actions and a modifier so that
 * ChatListKt.ChatRow can be called later from a two-argument callback that receives the composer.
 */
package app.chat.ui;

import com.galbelia.app.datos.ChatResumen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatRowLambda implements Function2 {
    public final ChatResumen resumen;
    public final boolean selected;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final a3.q_2 modifier;

    public ChatRowLambda(ChatResumen chatResumen, boolean selected, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, a3.q_2 modifier, int changed) {
        this.resumen = chatResumen;
        this.selected = selected;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.r_2 composer = (o2.r_2) composerArg;
        ((Number) changedArg).getClass();
        // The second argument only has to be a non-null Number, because its value is dropped. The
        // flags handed to ChatRow are derived from the constant 1 instead.
        int changed = o2.y_2.G(1);
        ChatListKt.ChatRow(this.resumen, this.selected, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}

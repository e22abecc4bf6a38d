package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The attachment menu's note (kind 0), collect (kind 1) and split-bill (kind 2) cards, written
 * from their calls in ActionMenuLambda: the menu is hidden, then the card's callback runs.
 */
public final class PaymentAction implements Function0 {
    public final Function0 callback;
    public final o2.b1_2 menuState;
    public final int kind;

    public PaymentAction(Function0 callback, o2.b1_2 menuState, int kind) {
        this.callback = callback;
        this.menuState = menuState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.menuState.setValue(Boolean.FALSE);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}

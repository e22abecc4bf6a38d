/*
 * Turns a fixed argument choice into a no-argument action: the constructor stores a callback and a
 * kind, and each invoke passes the value picked by kind to that callback and returns Unit.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public BooleanCallbackAction(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 7 both pass TRUE, and 1 and 6 both pass FALSE; 2 to 4 pass a selection
        // singleton, 5 passes null, 8 passes "datos", and any other kind, negatives included,
        // falls to the "fotos" default.
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                break;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                break;
            case 2:
                this.callback.invoke(SelectionNone.INSTANCE);
                break;
            case 3:
                this.callback.invoke(SelectionGroup.INSTANCE);
                break;
            case 4:
                this.callback.invoke(SelectionOther.INSTANCE);
                break;
            case 5:
                this.callback.invoke(null);
                break;
            case 6:
                this.callback.invoke(Boolean.FALSE);
                break;
            case 7:
                this.callback.invoke(Boolean.TRUE);
                break;
            case 8:
                this.callback.invoke("datos");
                break;
            default:
                this.callback.invoke("fotos");
                break;
        }
        return Unit.INSTANCE;
    }
}

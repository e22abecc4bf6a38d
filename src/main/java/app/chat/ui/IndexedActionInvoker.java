/*
 * Wraps a Function0 so that invoking it calls that action once and returns Unit.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedActionInvoker implements Function0 {
    public final int index;
    public final Function0 action;

    public IndexedActionInvoker(int index, Function0 action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every branch, including the default for index values outside 0 to 5, does the same
        // thing, so with index 3 or 42 the action runs once either way; an exception thrown by
        // action propagates and Unit is not returned.
        switch (index) {
            case 0:
                {
                    action.invoke();
                    break;
                }
            case 1:
                {
                    action.invoke();
                    break;
                }
            case 2:
                {
                    action.invoke();
                    break;
                }
            case 3:
                {
                    action.invoke();
                    break;
                }
            case 4:
                {
                    action.invoke();
                    break;
                }
            case 5:
                {
                    action.invoke();
                    break;
                }
            default:
                {
                    action.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

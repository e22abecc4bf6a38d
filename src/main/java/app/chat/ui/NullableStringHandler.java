/*
 * Result callback for a nullable string. It sets visibleState to false first, then either runs
 * onNull when no string arrived or stores the string in valueState. Both classId branches behave
 * the same.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NullableStringHandler implements Function1 {
    public final int classId;
    public final Function0 onNull;
    public final o2.b1_2 visibleState;
    public final o2.b1_2 valueState;

    public NullableStringHandler(Function0 function0, o2.b1_2 mutableState, o2.b1_2 mutableState2, int i10) {
        this.classId = i10;
        this.onNull = function0;
        this.visibleState = mutableState;
        this.valueState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast lets null through, but any non-String argument throws ClassCastException before
        // any state changes.
        String str = (String) obj;
        switch (this.classId) {
            case 0:
                // The state is cleared before either outcome, so onNull and any reader of
                // valueState already see it as false.
                this.visibleState.setValue(Boolean.FALSE);
                if (str == null) {
                    this.onNull.invoke();
                    break;
                } else {
                    this.valueState.setValue(str);
                    break;
                }
            default:
                this.visibleState.setValue(Boolean.FALSE);
                if (str == null) {
                    this.onNull.invoke();
                    break;
                } else {
                    this.valueState.setValue(str);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

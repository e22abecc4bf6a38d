/*
 * Keeps a single string entry in or out of a collection in response to a Boolean: true adds the
 * entry and false removes it. All three modes behave the same.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ToggleSetEntryAction implements Function1 {
    public final int mode;
    /**
     * This instance only ever adds or removes its own entry in it.
     */
    public final y2.p_2 set;
    public final String entry;

    public ToggleSetEntryAction(y2.p_2 stateList, String str, int i) {
        this.mode = i;
        this.set = stateList;
        this.entry = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The argument must be a non-null Boolean. Membership is not checked first, so
                // whether a repeated true adds a duplicate depends on y2.p_2.
                if (((Boolean) obj).booleanValue()) {
                    this.set.add(this.entry);
                } else {
                    this.set.remove(this.entry);
                }
                return Unit.INSTANCE;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    this.set.add(this.entry);
                } else {
                    this.set.remove(this.entry);
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    this.set.add(this.entry);
                } else {
                    this.set.remove(this.entry);
                }
                return Unit.INSTANCE;
        }
    }
}

package app.selection;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The check callback of a selectable contact (ChatFilterLambda's default kind): true adds entry to
 * the selection list, false removes it, as ToggleSetEntryAction does for a state list. The list
 * must be mutable and obj a non-null Boolean.
 */
public final class ContactToggleLambda implements Function1 {
    public final int kind;
    public final List selection;
    public final String entry;

    public ContactToggleLambda(int kind, List list, String str) {
        this.kind = kind;
        this.selection = list;
        this.entry = str;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.selection.add(this.entry);
        } else {
            this.selection.remove(this.entry);
        }
        return Unit.INSTANCE;
    }
}

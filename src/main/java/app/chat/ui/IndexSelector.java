/*
 * Callback that writes a fixed index into an o2.g1_2 holder each time it runs. Both classId
 * branches make the same write.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class IndexSelector implements Function0 {
    public final int classId;
    public final int index;
    public final o2.g1_2 indexState;

    /**
     * The first int is the index to write and the last is the branch selector.
     */
    public IndexSelector(int i10, o2.g1_2 counterHolder, int i11) {
        this.classId = i11;
        this.index = i10;
        this.indexState = counterHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.indexState.g(this.index);
                break;
            default:
                this.indexState.g(this.index);
                break;
        }
        return Unit.INSTANCE;
    }
}

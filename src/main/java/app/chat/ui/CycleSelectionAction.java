/*
 * Moves a selected index through a list and wraps around at the ends: kind 0 steps forward and any
 * other kind steps back. An empty list leaves the index unchanged, which also avoids a modulo by
 * zero.
 */
package app.chat.ui;

import java.util.List;

public final class CycleSelectionAction implements jg.a_2 {
    public final int kind;
    public final o2.p2_2 items;
    public final o2.g1_2 selection;

    public CycleSelectionAction(o2.p2_2 lazyHolder, o2.g1_2 counterHolder, int kind) {
        this.kind = kind;
        this.items = lazyHolder;
        this.selection = counterHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    if (!((List) this.items.getValue()).isEmpty()) {
                        // E.g. size 3 at index 2: (2 + 1) % 3 = 0.
                        this.selection.g((this.selection.e() + 1) % ((List) this.items.getValue()).size());
                    }
                    return wf.y_2.a;
                }
            default:
                {
                    if (!((List) this.items.getValue()).isEmpty()) {
                        o2.g1_2 counterHolder = this.selection;
                        int previous = counterHolder.e() - 1;
                        // The size is added first because Java's % keeps the sign of the dividend.
                        // At index 0 of 3, -1 % 3 would be -1, while (3 - 1) % 3 = 2.
                        counterHolder.g((((List) this.items.getValue()).size() + previous) % ((List) this.items.getValue()).size());
                    }
                    return wf.y_2.a;
                }
        }
    }
}

/*
 * Toggles one string's membership in a snapshot list: a present string is removed and an absent
 * one is added. Mode 2 caps additions at five entries, while every other mode adds without limit.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class SetToggleAction implements Function0 {
    public final int mode;
    public final SnapshotStateList set;
    public final String item;

    public SetToggleAction(SnapshotStateList mutableList, String str, int i) {
        this.mode = i;
        this.set = mutableList;
        this.item = str;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
            case 1:
            default:
                SnapshotStateList mutableList = this.set;
                String str = this.item;
                // contains and remove use equals, and since this action never adds a string
                // already present, it never creates duplicates.
                if (mutableList.contains(str)) {
                    mutableList.remove(str);
                } else {
                    mutableList.add(str);
                }
                return Unit.INSTANCE;
            case 2:
                SnapshotStateList mutableList2 = this.set;
                String str2 = this.item;
                // In this mode at most five items can be selected
                if (mutableList2.contains(str2)) {
                    mutableList2.remove(str2);
                } else if (mutableList2.size() < 5) {
                    mutableList2.add(str2);
                }
                return Unit.INSTANCE;
        }
    }
}

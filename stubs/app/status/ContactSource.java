// Stand-in: app.status.ContactSource stands for Compose foundation's SelectionManager (a class internal
// to Kotlin outside the library, so Java wraps it), as the selection-container lambdas use it:
// hasSelection = isNonEmptySelection, isAllSelected = isEntireContainerSelected.
package app.status;

import androidx.compose.foundation.text.selection.SelectionManager;

public final class ContactSource {
    public final SelectionManager real;

    public ContactSource(SelectionManager real) {
        this.real = real;
    }

    /** SelectionManager.isNonEmptySelection(). */
    public boolean hasSelection() {
        return real.isNonEmptySelection$foundation_release();
    }

    /** SelectionManager.isEntireContainerSelected(). */
    public boolean isAllSelected() {
        return real.isEntireContainerSelected$foundation_release();
    }
}

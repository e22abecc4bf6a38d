/*
 * Each invoke passes the same stored fields plus the supplied composer, so the bottom sheet can be
 * drawn again and again with identical inputs; the object never changes after construction.
 */
package app.ui3;

import o2.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call that replays its captured arguments into showBottomSheet.
 */
public final class BottomSheetCall implements Function2 {

    public final Function0 onDismiss;
    public final String title;
    public final String subtitle;
    public final boolean expanded;
    public final w2.c_2 content;
    public final int changed;
    public final int defaults;

    public BottomSheetCall(Function0 onDismiss, String title, String subtitle, boolean expanded, w2.c_2 content, int changed, int defaults) {
        super();
        this.onDismiss = onDismiss;
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        // The second argument, rawChanged, is ignored. The stored changed gets its lowest bit
        // forced on before o2.y_2.G, so 4 goes in as 5 and 5 stays 5. A first argument that is not
        // a Composer throws ClassCastException.
        UiComponents.showBottomSheet(this.onDismiss, this.title, this.subtitle, this.expanded, this.content, ((Composer)composer), o2.y_2.G(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Holds the text, modifier, selected flag and click callback for ItemComposables.ChipButton and
 * calls it with them each time a Composer is supplied.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldCall implements Function2 {

    public final String text;
    public final a3.q_2 modifier;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public FieldCall(String text, a3.q_2 modifier, boolean selected, Function0 onClick, int changed, int defaults) {
        super();
        this.text = text;
        this.modifier = modifier;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        // Only the first argument is used. rawChanged is dropped and changed is passed with its
        // lowest bit set, so 0 becomes 1. The composer must be a Composer or the cast fails.
        ItemComposables.ChipButton(this.text, this.modifier, this.selected, this.onClick, ((Composer)composer), o2.y_2.G(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

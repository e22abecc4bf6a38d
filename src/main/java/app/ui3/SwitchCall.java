/*
 * Stores the text, the enabled and primary flags, the modifier and the click callback for
 * ItemComposables.TextActionButton, and draws it with them whenever invoked with a Composer.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchCall implements Function2 {

    public final String text;
    public final boolean enabled;
    public final boolean primary;
    public final a3.q_2 modifier;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public SwitchCall(String text, boolean enabled, boolean primary, a3.q_2 modifier, Function0 onClick, int changed, int defaults) {
        super();
        this.text = text;
        this.enabled = enabled;
        this.primary = primary;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        // rawChanged is ignored. changed goes in with its lowest bit forced on, so 10 becomes 11,
        // and defaults goes in as stored. The first argument must be a Composer.
        ItemComposables.TextActionButton(this.text, this.enabled, this.primary, this.modifier, this.onClick, ((Composer)composer), o2.y_2.G(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

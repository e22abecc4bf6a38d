/*
 * Stores the arguments of a row composable and, when invoked with a Composer, draws either
 * ItemComposables.NavigationRow or UiComponents.showSettingsRow, depending on variant. The same
 * fields feed both targets, so one class serves both rows.
 */
package app.ui3;

import o2.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredCall implements Function2 {

    public final int variant;
    public final n3.f_2 icon;
    public final String title;
    public final String subtitle;
    public final long color;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public DeferredCall(n3.f_2 icon, String title, String subtitle, long color, Function0 onClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        // Only variant 0 selects NavigationRow; every other value, negative ones included, falls
        // through to showSettingsRow.
        switch(this.variant) {
            case 0: {
                // rawChanged is ignored; the stored changed, with bit 0 forced on (2 becomes 3),
                // is what goes through o2.y_2.G.
                ItemComposables.NavigationRow(this.icon, this.title, this.subtitle, this.color, this.onClick, ((Composer)composer), o2.y_2.G(this.changed | 1), this.defaults);
                break;
            }
            default: {
                UiComponents.showSettingsRow(this.icon, this.title, this.subtitle, this.color, this.onClick, ((Composer)composer), o2.y_2.G(this.changed | 1), this.defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

package app.ui3;

import o2.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call that replays its captured arguments into showButton.
 */
public final class ButtonCall implements Function2 {

    public final Function0 onClick;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final w2.c_2 content;
    public final int changed;
    public final int defaults;

    public ButtonCall(Function0 onClick, String title, String subtitle, boolean enabled, w2.c_2 content, int changed, int defaults) {
        super();
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        // Arguments are passed in constructor order. changed has bit 0 forced on before o2.y_2.G,
        // and rawChanged is ignored.
        UiComponents.showBottomSheet(this.onClick, this.title, this.subtitle, this.enabled, this.content, ((Composer)composer), o2.y_2.G(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Keeps the modifier, size, click callback and content for UiComponents.showCard and forwards
 * them, together with the Composer handed to invoke, on every call.
 */
package app.ui3;

import o2.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageCall implements Function2 {

    public final a3.q_2 modifier;
    public final float size;
    public final Function0 onClick;
    public final w2.c_2 content;
    public final int changed;
    public final int defaults;

    public ImageCall(a3.q_2 modifier, float size, Function0 onClick, w2.c_2 content, int changed, int defaults) {
        super();
        this.modifier = modifier;
        this.size = size;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object rawChanged) {
        // defaults passes through unchanged, while changed always has bit 0 set first: 6 becomes 7
        // and 7 stays 7.
        UiComponents.showCard(this.modifier, this.size, this.onClick, this.content, ((Composer)composer), o2.y_2.G(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

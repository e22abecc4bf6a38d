/*
 * Bundles four strings and two flag words so that ChatComposablesKt.TitledItem can be called
 * through a (Composer, Integer) function.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function2;
import o2.Composer;
import kotlin.Unit;

public final class ScreenCallWrapper implements Function2 {
    public final
    String title;
    public final
    String subtitle;
    public final
    String hint;
    public final
    String tag;
    public final
    int changedFlags;
    public final
    int defaultFlags;

    public ScreenCallWrapper(String str, String str2, String str3, String str4, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.hint = str3;
        this.tag = str4;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags has its lowest bit set before going through o2.y_2.G, and defaultFlags
        // is passed unchanged. For example, changedFlags 6 becomes 7 before the call.
        int changed = o2.y_2.G(this.changedFlags | 1);
        ChatComposablesKt.TitledItem(this.title, this.subtitle, this.hint, this.tag, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Bundles a label, value and colour so that ChatComposablesKt.iconTextRow can be called through a
 * (Composer, Integer) function.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function2;
import o2.Composer;
import kotlin.Unit;

public final class ParamScreenCall implements Function2 {
    public final
    String label;
    public final
    n3.f_2 value;
    public final
    long color;
    public final
    int changedBits;

    public ParamScreenCall(int i, long j, String str, n3.f_2 icon) {
        this.label = str;
        this.value = icon;
        this.color = j;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only checked to be a non-null Integer. The row receives
        // changedBits with its lowest bit forced on, passed through o2.y_2.G.
        int changed = o2.y_2.G(this.changedBits | 1);
        ChatComposablesKt.iconTextRow(changed, this.color, this.label, this.value, composer);
        return Unit.INSTANCE;
    }
}

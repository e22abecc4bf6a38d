/*
 * Stores a title, two ints and four callbacks so that ChatComposablesKt.showSearchBar can be
 * called with them through a (Composer, Integer) function.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import o2.Composer;
import kotlin.Unit;

public final class ScreenLayoutCall implements Function2 {
    public final String title;
    public final int iconRes;
    public final int subtitleRes;
    /**
     * onChange takes one argument and the other three take none. They are passed to showSearchBar
     * in field order after the two ints.
     */
    public final Function1 onChange;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public ScreenLayoutCall(String str, int i, int i2, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i3) {
        this.title = str;
        this.iconRes = i;
        this.subtitleRes = i2;
        this.onChange = function1;
        this.onCancel = function0;
        this.onConfirm = function02;
        this.onDismiss = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed word comes from the constant 1575937 passed through o2.y_2.G, so it does not
        // depend on any field.
        int changed = o2.y_2.G(1575937);
        ChatComposablesKt.showSearchBar(this.title, this.iconRes, this.subtitleRes, this.onChange, this.onCancel, this.onConfirm, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}

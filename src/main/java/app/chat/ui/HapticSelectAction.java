package app.chat.ui;

import android.view.View;

import app.ui3.UiComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click action of a selectable item: gives tick haptic feedback, then hands the item's index to
 * onSelect.
 */
public final class HapticSelectAction implements Function0 {
    public final int variant;
    public final View view;
    public final Function1 onSelect;
    public final int index;

    public HapticSelectAction(View view, Function1 onSelect, int index, int variant) {
        this.variant = variant;
        this.view = view;
        this.onSelect = onSelect;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        UiComponents.performTickHaptic(this.view);
        this.onSelect.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}

/*
 * Captures the arguments of one UiComponents.showChipRow call so it can run later as a Function2
 * given a Composer and an Integer.
 */
package app.ui3;

import java.util.List;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import o2.Composer;
import o2.Updater;
import kotlin.Unit;

public final class ItemsContent implements Function2 {
	public final Modifier modifier;
	public final Function1 onSelect;
	public final int changed;
	public final List items;
	public final int selectedIndex;
	public final int defaults;

	/**
	 * Arguments come as items, selectedIndex, modifier, onSelect, changed, defaults.
	 */
	public ItemsContent(List list, int i, Modifier modifier, Function1 function1, int i2, int i3) {
		this.items = list;
		this.selectedIndex = i;
		this.modifier = modifier;
		this.onSelect = function1;
		this.changed = i2;
		this.defaults = i3;
	}

	@Override // jg.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// The Integer argument is only null-checked; changed goes on with bit 0 set through
		// Updater.G, and defaults goes unchanged.
		int iInvoke = Updater.G(this.changed | 1);
		UiComponents.showChipRow(this.items, this.selectedIndex, this.modifier, this.onSelect, composer, iInvoke, this.defaults);
		return Unit.INSTANCE;
	}
}

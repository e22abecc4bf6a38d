/*
 * Draws UiComponents.showBadge with a stored int value and color when invoked as a Function2 with
 * a Composer and an Integer.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import o2.Composer;
import o2.Updater;
import kotlin.Unit;

public final class TimerContent implements Function2 {

	public final int variant;

	public final int value;

	public final long color;

	public TimerContent(int i, int i2, int i3, long j) {
		// The first int is the value and the third is the variant.
		this.variant = i3;
		this.value = i;
		this.color = j;
	}

	@Override // jg.Function2
	public final Object invoke(Object obj, Object obj2) {
		int i = this.variant;
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// Both branches make the same call, passing Updater.G(1) rather than any stored flags.
		switch (i) {
		case 0:
			UiComponents.showBadge(this.value, this.color, composer, Updater.G(1));
			return Unit.INSTANCE;
		default:
			UiComponents.showBadge(this.value, this.color, composer, Updater.G(1));
			return Unit.INSTANCE;
		}
	}
}

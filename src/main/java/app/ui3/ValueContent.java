/*
 * Holds the arguments of one UiComponents.showActionTile call and replays it as a Function2 given
 * a Composer and an Integer that is only null-checked.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import n3.ImageVector;
import o2.Composer;
import o2.Updater;
import kotlin.Unit;

public final class ValueContent implements Function2 {
	public final int changed;
	public final int defaults;
	public final float size;
	public final long color;
	public final Function0 onClick;
	public final String label;
	public final ImageVector icon;

	/**
	 * Arguments come as icon, label, color, size, onClick, changed, defaults, matching the call
	 * order with the Composer placed before the two ints.
	 */
	public ValueContent(ImageVector imageVector, String str, long j, float f, Function0 function0, int i, int i2) {
		this.icon = imageVector;
		this.label = str;
		this.color = j;
		this.size = f;
		this.onClick = function0;
		this.changed = i;
		this.defaults = i2;
	}

	@Override // jg.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// Bit 0 is set on changed before Updater.G; defaults passes through as is.
		int iInvoke = Updater.G(this.changed | 1);
		UiComponents.showActionTile(this.icon, this.label, this.color, this.size, this.onClick, composer, iInvoke, this.defaults);
		return Unit.INSTANCE;
	}
}

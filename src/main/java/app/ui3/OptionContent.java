/*
 * Captures every argument of one ItemComposables.SelectableField call and replays it as a
 * Function2 given a Composer and an Integer flag value, which is only null-checked.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import o2.Composer;
import o2.Updater;
import kotlin.Unit;

public final class OptionContent implements Function2 {
	public final String value;

	public final Function1 onValueChange;

	public final String label;

	public final Modifier modifier;

	public final int count;

	public final boolean enabled;

	public final int limit;

	public final String hint;

	public final boolean selected;

	public final int changed;

	public final int defaults;

	/**
	 * Parameter order matches the SelectableField call order, with the Composer left out, so a
	 * change to that composable's signature has to be mirrored here in both the constructor and
	 * invoke.
	 */
	public OptionContent(String str, Function1 function1, String str2, Modifier modifier, int i, boolean z, int i2, String str3, boolean z2, int i3, int i4) {
		this.value = str;
		this.onValueChange = function1;
		this.label = str2;
		this.modifier = modifier;
		this.count = i;
		this.enabled = z;
		this.limit = i2;
		this.hint = str3;
		this.selected = z2;
		this.changed = i3;
		this.defaults = i4;
	}

	@Override // jg.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// Only bit 0 is added to changed before Updater.G; defaults stays as given.
		int iInvoke = Updater.G(this.changed | 1);
		ItemComposables.SelectableField(this.value, this.onValueChange, this.label, this.modifier, this.count, this.enabled, this.limit, this.hint, this.selected, composer, iInvoke, this.defaults);
		return Unit.INSTANCE;
	}
}

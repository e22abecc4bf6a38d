/*
 * Holds the arguments for one UiComponents.showEmptyState call and replays it as a Function2 given
 * a Composer and an Integer, which is only null-checked.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import n3.ImageVector;
import o2.Composer;
import o2.Updater;
import kotlin.Unit;

public final class TitledContent implements Function2 {
	public final Function0 onClick;
	public final Modifier modifier;
	public final ImageVector icon;
	public final String title;
	public final String subtitle;
	public final String detail;
	public final int changed;
	public final int defaults;

	/**
	 * Takes icon, title, subtitle, detail, modifier, onClick, changed, defaults, the order the
	 * call uses, with the Composer placed before the two ints there.
	 */
	public TitledContent(ImageVector imageVector, String str, String str2, String str3, Modifier modifier, Function0 function0, int i, int i2) {
		this.icon = imageVector;
		this.title = str;
		this.subtitle = str2;
		this.detail = str3;
		this.modifier = modifier;
		this.onClick = function0;
		this.changed = i;
		this.defaults = i2;
	}

	@Override // jg.Function2
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// changed is sent with bit 0 set via Updater.G; defaults goes unchanged.
		int iInvoke = Updater.G(this.changed | 1);
		UiComponents.showEmptyState(this.icon, this.title, this.subtitle, this.detail, this.modifier, this.onClick, composer, iInvoke, this.defaults);
		return Unit.INSTANCE;
	}
}

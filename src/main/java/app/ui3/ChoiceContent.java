/*
 * Wraps a call to one of two composables as a Function2 taking a Composer and an Integer, choosing
 * by variant: 0 draws ItemComposables.CaptionText, and any other value draws
 * ItemComposables.TintedBadge.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import o2.Composer;
import o2.Updater;
import kotlin.Unit;

public final class ChoiceContent implements Function2 {
	public final int variant;
	public final int changed;
	public final long color;

	public final String text;

	public final int defaults;

	/**
	 * Parameters arrive as changed, defaults, variant, color, text, in a different order from the
	 * fields.
	 */
	public ChoiceContent(int i, int i2, int i3, long j, String str) {
		this.variant = i3;
		this.text = str;
		this.color = j;
		this.changed = i;
		this.defaults = i2;
	}

	@Override // jg.Function2
	public final Object invoke(Object obj, Object obj2) {
		switch (this.variant) {
		case 0:
			Composer composer = (Composer) obj;
			((Integer) obj2).getClass();
			// The Integer argument is only null-checked by getClass(); the flags sent on are
			// changed with its lowest bit set, passed through Updater.G.
			int iInvoke = Updater.G(this.changed | 1);
			ItemComposables.CaptionText(this.text, this.color, composer, iInvoke, this.defaults);
			break;
		default:
			Composer composer2 = (Composer) obj;
			((Integer) obj2).getClass();
			int iInvoke2 = Updater.G(this.changed | 1);
			ItemComposables.TintedBadge(this.text, this.color, composer2, iInvoke2, this.defaults);
			break;
		}
		return Unit.INSTANCE;
	}
}

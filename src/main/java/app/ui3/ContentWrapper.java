/*
 * Adapts a stored content function to a Function2 that, given a Composer and Integer flags, either
 * invokes content with the composer and 0 or calls composer.W().
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import o2.Composer;
import kotlin.Unit;

public final class ContentWrapper implements Function2 {
	public final Function2 content;

	public final int variant;

	public ContentWrapper(int i, Function2 function2) {
		this.variant = i;
		this.content = function2;
	}

	@Override // jg.Function2
	public final Object invoke(Object obj, Object obj2) {
		// Every variant value runs the same steps, so variant does not change what invoke does.
		int i = this.variant;
		Composer composer = (Composer) obj;
		int iIntValue = ((Integer) obj2).intValue();
		switch (i) {
		case 0:
			// The second argument is true unless the low two flag bits equal 2: flags 2 give
			// false, while flags 0 or 3 give true; flag bit 0 goes as the first argument.
			if (composer.T(iIntValue & 1, (iIntValue & 3) != 2)) {
				Integer num = 0;
				this.content.invoke(composer, num);
			} else {
				composer.W();
			}
			return Unit.INSTANCE;
		case 1:
			if (composer.T(iIntValue & 1, (iIntValue & 3) != 2)) {
				Integer num2 = 0;
				this.content.invoke(composer, num2);
			} else {
				composer.W();
			}
			return Unit.INSTANCE;
		default:
			if (composer.T(iIntValue & 1, (iIntValue & 3) != 2)) {
				Integer num3 = 0;
				this.content.invoke(composer, num3);
			} else {
				composer.W();
			}
			return Unit.INSTANCE;
		}
	}
}

/*
 * Stores the arguments for one of two composable calls and replays them as a Function2 given a
 * Composer and an Integer. The first constructor sets variant 0 for
 * ItemComposables.ScaffoldScreen, the second sets variant 1 for UiComponents.showSheetScaffold.
 * Several fields hold different types depending on the variant, and invoke casts them back to the
 * type that constructor stored.
 */
package app.ui3;

import androidx.compose.ui.Modifier;
import androidx.compose.material3.SnackbarHostState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import o2.Composer;
import o2.Updater;
import w2.c_2;
import kotlin.Function;
import kotlin.Unit;

public final class KindedContent implements Function2 {

	public final int variant;

	/**
	 * Holds the title String in variant 0 and the Modifier in variant 1.
	 */
	public final Object titleOrModifier;

	public final Function0 onAction;

	/**
	 * Holds the label String in variant 0 and the first extra Function2 in variant 1.
	 */
	public final Object labelOrFirstSlot;

	/**
	 * Holds the SnackbarHostState in variant 0 and the second extra Function2 in variant 1.
	 */
	public final Object stateOrSecondSlot;

	/**
	 * Holds the Function3 in variant 0 and the third extra Function2 in variant 1; it is typed as
	 * Function so either fits.
	 */
	public final Function lastSlot;

	public final Function2 slot;

	public final c_2 content;

	public final int changed;

	public final int defaults;

	public KindedContent(String str, Function0 function0, String str2, SnackbarHostState colorListState, Function3 function3, Function2 function2, c_2 composableLambda, int i, int i2) {
		this.variant = 0;
		this.titleOrModifier = str;
		this.onAction = function0;
		this.labelOrFirstSlot = str2;
		this.stateOrSecondSlot = colorListState;
		this.lastSlot = function3;
		this.slot = function2;
		this.content = composableLambda;
		this.changed = i;
		this.defaults = i2;
	}

	public KindedContent(Function0 function0, c_2 composableLambda, Modifier modifier, Function2 function2, Function2 function22, Function2 function23, Function2 function24, int i, int i2) {
		this.variant = 1;
		this.onAction = function0;
		this.content = composableLambda;
		this.titleOrModifier = modifier;
		this.slot = function2;
		this.labelOrFirstSlot = function22;
		this.stateOrSecondSlot = function23;
		this.lastSlot = function24;
		this.changed = i;
		this.defaults = i2;
	}

	@Override // jg.Function2
	public final Object invoke(Object obj, Object obj2) {
		// Any variant other than 0 takes the sheet path. Only the constructors set variant, so the
		// casts in each branch match what was stored; a new constructor must keep that pairing or
		// the casts throw ClassCastException.
		switch (this.variant) {
		case 0: {
			String str = (String) this.titleOrModifier;
			String str2 = (String) this.labelOrFirstSlot;
			SnackbarHostState colorListState = (SnackbarHostState) this.stateOrSecondSlot;
			Function3 function3 = (Function3) this.lastSlot;
			Composer composer = (Composer) obj;
			((Integer) obj2).getClass();
			// changed goes on with its lowest bit set through Updater.G; defaults passes through
			// unchanged.
			int iInvoke = Updater.G(this.changed | 1);
			ItemComposables.ScaffoldScreen(str, this.onAction, str2, colorListState, function3, this.slot, this.content, composer, iInvoke, this.defaults);
			break;
		}
		default: {
			Modifier modifier = (Modifier) this.titleOrModifier;
			Function2 function22 = (Function2) this.labelOrFirstSlot;
			Function2 function23 = (Function2) this.stateOrSecondSlot;
			Function2 function24 = (Function2) this.lastSlot;
			Composer composer2 = (Composer) obj;
			((Integer) obj2).getClass();
			int iInvoke2 = Updater.G(this.changed | 1);
			UiComponents.showSheetScaffold(this.onAction, this.content, modifier, this.slot, function22, function23, function24, composer2, iInvoke2, this.defaults);
			break;
		}
		}
		return Unit.INSTANCE;
	}
}

/*
 * Defers a call to CuadernoScreensKt.ResumenCuadernoSection until the composer arrives, passing
 * the six captured values through unchanged. The second invoke argument is unboxed and then
 * ignored.
 */
package app.ledger.ui;

import o2.Composer;

import androidx.navigation.NavController;

import wf.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LedgerScreenHost implements Function2 {
    public final NavController viewModel;
    public final a3.q_2 actions;
    public final boolean showSummary;
    public final boolean editable;
    public final boolean showHeader;
    public final Function1 onBack;
    public final int mode;

    public LedgerScreenHost(NavController viewModel, a3.q_2 actions, boolean showSummary, boolean editable, boolean showHeader, Function1 onBack, int i) {
        this.viewModel = viewModel;
        this.actions = actions;
        this.showSummary = showSummary;
        this.editable = editable;
        this.showHeader = showHeader;
        this.onBack = onBack;
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // mode | 1 forces bit 0 on: mode 0 gives 1, mode 6 gives 7, and mode 7 stays 7.
        CuadernoScreensKt.ResumenCuadernoSection(this.viewModel, this.actions, this.showSummary, this.editable, this.showHeader, this.onBack, (Composer) obj, o2.y_2.G(this.mode | 1));
        return Unit.a;
    }
}

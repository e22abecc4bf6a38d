/*
 * Captures a view model value, an action and a mode, and on each invoke with a composer calls one
 * of two composables with those same captured values, returning Unit.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import app.ledger.ui.CuadernoScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConditionalContentLambda implements Function2 {
    public final int mode;
    public final w6.v_2 viewModel;
    public final Function0 action;

    public ConditionalContentLambda(w6.v_2 viewModel, Function0 action, int ignored, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        int mode = this.mode;
        // The composer cast and the Integer cast of changed fail with ClassCastException on a
        // wrong type, and a null changed throws NullPointerException at getClass.
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        switch (mode) {
            case 0:
                {
                    int flags = o2.y_2.G(49);
                    JoinGroupDialogKt.JoinGroupDialog(viewModel, action, composer, flags);
                    break;
                }
            // Any mode other than 0, for example 1 or -1, lands here and calls CobrarBreB instead
            // of JoinGroupDialog.
            default:
                {
                    int flags = o2.y_2.G(49);
                    CuadernoScreensKt.CobrarBreB(viewModel, action, composer, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

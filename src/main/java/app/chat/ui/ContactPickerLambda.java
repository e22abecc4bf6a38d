/*
 * Defers a dialog that takes a dismiss action and a one-argument confirm callback. Variant 0 shows
 * ChatComposablesKt.BankSelectionDialog, and any other variant shows
 * HelpScreensKt.dataRightsRequest.
 */
package app.chat.ui;

import app.help.HelpScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactPickerLambda implements Function2 {
    public final int variant;
    public final Function0 onDismiss;
    public final Function1 onConfirm;

    public ContactPickerLambda(Function0 onDismiss, Function1 onConfirm, int changed, int variant) {
        this.variant = variant;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.r_2 composer = (o2.r_2) composerArg;
        ((Number) changedArg).getClass();
        switch (this.variant) {
            case 0: {
                // Both callbacks are passed on as stored, with no null check here.
                Function0 onDismiss = this.onDismiss;
                Function1 onConfirm = this.onConfirm;
                // Each branch derives its flags from its own constant, 7 here and 55 below, rather
                // than from the incoming change value.
                int changed = o2.y_2.G(7);
                ChatComposablesKt.BankSelectionDialog(onDismiss, onConfirm, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Function0 onDismiss2 = this.onDismiss;
                Function1 onConfirm2 = this.onConfirm;
                int changed2 = o2.y_2.G(55);
                HelpScreensKt.dataRightsRequest(onDismiss2, onConfirm2, composer, changed2);
                return Unit.INSTANCE;
            }
        }
    }
}

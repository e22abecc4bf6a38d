/*
 * Defers a call to one of two composables with the same navigation controller, path and name.
 * Variant 0 calls ChatScreensKt.sharedFiles, and every other variant calls
 * ChatMediaComposablesKt.messageViewer.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatSoundLambda implements Function2 {
    public final int variant;
    public final w6.v_2 navController;
    public final String path;
    public final String name;

    public ChatSoundLambda(w6.v_2 navController, String path, String name, int changed, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.path = path;
        this.name = name;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.r_2 composer = (o2.r_2) composerArg;
        ((Number) changedArg).getClass();
        // Cases 1 and default run identical code, so any nonzero variant, negative ones included,
        // reaches messageViewer.
        switch (this.variant) {
            case 0: {
                // Each branch derives its flags from the constant 1. The incoming change value is
                // only checked for null.
                int changed = o2.y_2.G(1);
                ChatScreensKt.sharedFiles(this.navController, this.path, this.name, composer, changed);
                break;
            }
            case 1: {
                int changed = o2.y_2.G(1);
                ChatMediaComposablesKt.messageViewer(this.navController, this.path, this.name, composer, changed);
                break;
            }
            default: {
                int changed = o2.y_2.G(1);
                ChatMediaComposablesKt.messageViewer(this.navController, this.path, this.name, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

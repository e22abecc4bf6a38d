/*
 * Lets a sheet composable be called later from a two-argument callback that supplies the composer.
 * It keeps the view model, the callback and the change flags captured when it was built.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to one of two sheet composables with the same sender and callback. Variant 0 picks
 * ShareContactSheet, and any other value picks createPollDialog (both in ChatComposables).
 */
public final class ContentWrapperLambda implements Function2 {
    public final int variant;
    public final ChatViewModel sender;
    public final Function0 callback;
    public final int changedFlags;

    public ContentWrapperLambda(ChatViewModel chatSender, Function0 callback, int changedFlags, int variant) {
        this.variant = variant;
        this.sender = chatSender;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.r_2 composer = (o2.r_2) composerArg;
        ((Number) changedArg).getClass();
        // The switch only tests for 0, so negative or large variants also reach the poll dialog.
        switch (this.variant) {
            case 0: {
                // Bit 0 is forced on before G, so changedFlags 4 becomes 5 and 5 stays 5. The
                // incoming second argument is only null-checked.
                int changed = o2.y_2.G(this.changedFlags | 1);
                ChatComposablesKt.ShareContactSheet(this.sender, this.callback, composer, changed);
                break;
            }
            default: {
                int changed = o2.y_2.G(this.changedFlags | 1);
                ChatComposablesKt.createPollDialog(this.sender, this.callback, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

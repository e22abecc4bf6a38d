/*
 * Composes one of four screens chosen by mode, passing the stored string, callback and adjusted
 * recomposition flags. Mode 0 shows the chat theme screen, 1 the notification tone screen, 2 a
 * ticket detail, and any other value a dispute detail.
 */
package app.chat.ui;

import app.agreement.ui.AgreementScreensKt;
import app.help.HelpScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.Updater;

public final class ModeDispatcher implements Function2 {
    public final String first;
    public final Function0 action;
    public final int flags;
    public final int mode;

    /**
     * The two constructors differ only in parameter order; both take mode from the last argument.
     */
    public ModeDispatcher(String str, Function0 function0, int i, int i2) {
        this.mode = i2;
        this.first = str;
        this.action = function0;
        this.flags = i;
    }

    public ModeDispatcher(Function0 function0, String str, int i, int i2) {
        this.mode = i2;
        this.action = function0;
        this.first = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.mode) {
            case 0:
                // Every branch ORs bit 1 into the stored flags and passes them through updateFlags
                // before the call, so all four screens receive the same adjustment.
                int updatedFlags = Updater.updateFlags(this.flags | 1);
                ChatComposablesKt.showChatTheme(updatedFlags, this.first, this.action, composer);
                return Unit.INSTANCE;
            case 1:
                ChatComposablesKt.showNotificationTone(Updater.updateFlags(this.flags | 1), this.first, this.action, composer);
                return Unit.INSTANCE;
            case 2:
                int updatedFlags2 = Updater.updateFlags(this.flags | 1);
                // This screen takes the composer and flags last, unlike the other three, which
                // take the flags first.
                HelpScreensKt.TicketDetailScreen(this.first, this.action, composer, updatedFlags2);
                return Unit.INSTANCE;
            default:
                int updatedFlags3 = Updater.updateFlags(this.flags | 1);
                AgreementScreensKt.showDisputeDetail(updatedFlags3, this.first, this.action, composer);
                return Unit.INSTANCE;
        }
    }
}

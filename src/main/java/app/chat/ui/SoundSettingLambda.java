/*
 * Defers ChatComposablesKt.paymentStatusCard with a captured subtitle, enabled flag, title and
 * payment details.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SoundSettingLambda implements Function2 {
    public final String subtitle;
    public final boolean enabled;
    public final String title;
    public final PaymentDetails paymentDetails;

    public SoundSettingLambda(String subtitle, boolean enabled, String title, PaymentDetails paymentDetails, int changed) {
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.title = title;
        this.paymentDetails = paymentDetails;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o2.r_2 composer = (o2.r_2) composerArg;
        ((Number) changedArg).getClass();
        String title = this.title;
        boolean enabled = this.enabled;
        String subtitle = this.subtitle;
        // Arguments keep constructor order, subtitle before enabled and title. The flags come from
        // the constant 1, and the incoming change value is only null-checked.
        int changed = o2.y_2.G(1);
        ChatComposablesKt.paymentStatusCard(subtitle, enabled, title, this.paymentDetails, composer, changed);
        return Unit.INSTANCE;
    }
}

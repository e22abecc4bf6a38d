/*
 * Composable wrapper that renders the send form from the stored view model and SendRequest. Both
 * kinds make the same call, and the flags are always o2.y_2.G(1).
 */
package app.ui.screens;

import app.ui3.SendRequest;

public final class ScreenWrapper implements jg.p_2 {
    public final w6.v_2 $onBack;
    public final SendRequest $sendRequest;
    public final int kind;

    /**
     * The changed argument is accepted but not stored, so a caller cannot pass flags through this
     * wrapper.
     */
    public ScreenWrapper(w6.v_2 viewModel, SendRequest sendRequest, int changed, int kind) {
        this.kind = kind;
        this.$onBack = viewModel;
        this.$sendRequest = sendRequest;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                o2.r_2 composer = (o2.r_2) first;
                int flags = o2.y_2.G(1);
                ((Integer) second).intValue();
                TransferScreens.renderSendForm(this.$onBack, this.$sendRequest, composer, flags);
                return wf.y_2.a;
            default:
                o2.r_2 composer2 = (o2.r_2) first;
                int flags2 = o2.y_2.G(1);
                ((Integer) second).intValue();
                TransferScreens.renderSendForm(this.$onBack, this.$sendRequest, composer2, flags2);
                return wf.y_2.a;
        }
    }
}

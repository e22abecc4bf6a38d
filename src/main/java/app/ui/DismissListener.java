/*
 * Runs onDismiss only when callback j reports state 4 and ignores every other state. Kind picks a
 * switch branch, but both branches behave the same.
 */
package app.ui;

import app.session.t0_2;

public final class DismissListener implements t0_2 {
    public final int kind;
    public final jg.a_2 onDismiss;

    public DismissListener(int kind, jg.a_2 onDismiss) {
        this.kind = kind;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void j(int state) {
        switch (this.kind) {
            case 0:
                if (state == 4) {
                    this.onDismiss.invoke();
                    break;
                }
                break;
            default:
                if (state == 4) {
                    this.onDismiss.invoke();
                    break;
                }
                break;
        }
    }
}

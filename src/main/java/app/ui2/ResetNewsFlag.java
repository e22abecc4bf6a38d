/*
 * Dismisses the news notice. It writes a fixed marker under "novedades" in the "tc_preferencias"
 * preferences, then sets $showNews$delegate to false.
 */
package app.ui2;

import android.content.Context;

import o2.b1_2;

import wf.y_2;

public final class ResetNewsFlag implements jg.a_2 {
    public final int $kind;
    public final Context $context;
    public final b1_2 $showNews$delegate;

    public ResetNewsFlag(Context context, b1_2 mutableState, int kind) {
        this.$kind = kind;
        this.$context = context;
        this.$showNews$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // Both cases run identical steps, so $kind makes no difference. apply() updates the
        // in-memory preferences at once and writes them to disk asynchronously.
        switch (this.$kind) {
            case 0:
                this.$context.getSharedPreferences("tc_preferencias", 0).edit().putString("novedades", "1.8.0").apply();
                this.$showNews$delegate.setValue(false);
                break;
            default:
                this.$context.getSharedPreferences("tc_preferencias", 0).edit().putString("novedades", "1.8.0").apply();
                this.$showNews$delegate.setValue(false);
                break;
        }
        return y_2.a;
    }
}

/*
 * Builds a FadeInAnimation for the stored target and passes it, with the stored coroutine scope,
 * to ug.y_2.v.
 */
package app.chat.ui;

import app.ui.screens.FadeInAnimation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class DeferredLaunchAction implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final m1.d_2 target;

    public DeferredLaunchAction(CoroutineScope coroutineScope, m1.d_2 target, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Mode 0 builds the animation with selector 2 and every other mode uses 4. Both are then
        // passed through the same call with the scope and a flag of 3.
        switch (this.mode) {
            case 0:
                FadeInAnimation fadeInAnimation = new FadeInAnimation(this.target, null, 2);
                ug.y_2.v(this.scope, null, fadeInAnimation, 3);
                break;
            default:
                FadeInAnimation fadeInAnimation2 = new FadeInAnimation(this.target, null, 4);
                ug.y_2.v(this.scope, null, fadeInAnimation2, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}

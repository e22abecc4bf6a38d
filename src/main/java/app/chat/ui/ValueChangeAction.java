/*
 * Takes a PointerInputChange and a Float amount, calls a() on the change, and then passes a
 * ScrollAnimationCoroutine built from the target, the amount and the stored threshold to ug.y_2.v
 * in the stored scope.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function2;
import t3.PointerInputChange;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ValueChangeAction implements Function2 {
    public final int mode;
    public final CoroutineScope scope;
    public final m1.d_2 target;
    public final float threshold;

    public ValueChangeAction(CoroutineScope coroutineScope, m1.d_2 target, float f, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.target = target;
        this.threshold = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        PointerInputChange change = (PointerInputChange) obj;
        // The second argument must be a non-null Float. It is unboxed before the mode check, so
        // both branches use the same amount.
        float amount = ((Float) obj2).floatValue();
        switch (i) {
            case 0:
                change.getClass();
                // a() is called on the change directly, before anything is handed to ug.y_2.v.
                change.a();
                // Mode 0 and every other mode differ only in the last ScrollAnimationCoroutine
                // argument, 0 or 1.
                ScrollAnimationCoroutine scrollAnimationCoroutine = new ScrollAnimationCoroutine(this.target, amount, this.threshold, null, 0);
                ug.y_2.v(this.scope, null, scrollAnimationCoroutine, 3);
                break;
            default:
                change.getClass();
                change.a();
                ScrollAnimationCoroutine scrollAnimationCoroutine2 = new ScrollAnimationCoroutine(this.target, amount, this.threshold, null, 1);
                ug.y_2.v(this.scope, null, scrollAnimationCoroutine2, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Callback that takes a composer as its first argument and renders
 * KycScreensKt.DocumentCaptureScreen with the stored tag, onResult, onSuccess and onFailure. Both
 * variant branches make this same call with o2.y_2.G(385) as flags.
 */
package app.actions3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PermissionRequestAction implements Function2 {
    /**
     * variant is read only to pick a branch, and the two branches behave alike.
     */
    public final int variant;
    public final String tag;
    public final Function1 onResult;
    public final Function0 onSuccess;
    public final Function0 onFailure;

    public PermissionRequestAction(String tag, Function1 onResult, Function0 onSuccess, Function0 onFailure, int changed, int switchingField) {
        this.variant = switchingField;
        this.tag = tag;
        this.onResult = onResult;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                // The second argument is never read. p1 must be an o2.r_2, or the cast throws
                // ClassCastException.
                o2.r_2 composer = (o2.r_2) p1;
                int flags = o2.y_2.G(385);
                KycScreensKt.DocumentCaptureScreen(this.tag, this.onResult, this.onSuccess, this.onFailure, composer, flags);
                break;
            }
            default: {
                o2.r_2 composer2 = (o2.r_2) p1;
                int flags2 = o2.y_2.G(385);
                KycScreensKt.DocumentCaptureScreen(this.tag, this.onResult, this.onSuccess, this.onFailure, composer2, flags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

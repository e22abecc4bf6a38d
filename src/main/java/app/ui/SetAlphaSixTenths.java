/*
 * Shared single instance that calls a(0.6f) on its h3.i0 argument and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetAlphaSixTenths implements Function1 {
    public static final SetAlphaSixTenths INSTANCE = new SetAlphaSixTenths();

    @Override
    public final Object invoke(Object obj) {
        h3.i0 layer = (h3.i0) obj;
        layer.a(0.6f);
        return Unit.INSTANCE;
    }
}

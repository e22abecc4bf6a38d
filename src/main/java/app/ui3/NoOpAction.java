/*
 * Shared stateless Function0 whose invoke does nothing and returns null rather than Unit.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {

    public static final NoOpAction INSTANCE;

    static {
        INSTANCE = new NoOpAction();
    }

    @Override
    public final Object invoke() {
        return null;
    }
}

/*
 * Deferred call that hands the stored file to callback when invoked and returns Unit. Both
 * branches make the same call, so variant does not change the outcome.
 */
package app.actions3;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FileCallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final File file;

    public FileCallbackAction(Function1 callback, File file, int switchingField) {
        this.variant = switchingField;
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each invoke repeats the call, so callback receives the same File object every
                // time.
                this.callback.invoke(this.file);
                break;
            default:
                this.callback.invoke(this.file);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Clears a held file for every variant value: invoke deletes file from disk, then sets fileState
 * to null and flagState to false.
 */
package app.actions3;

import java.io.File;

import kotlin.jvm.functions.Function0;

import o2.b1_2;

import kotlin.Unit;

public final class FileResetAction implements Function0 {
    public final int variant;
    public final File file;
    public final b1_2 fileState;
    public final b1_2 flagState;

    public FileResetAction(File file, b1_2 state, b1_2 state2, int switchingField) {
        this.variant = switchingField;
        this.file = file;
        this.fileState = state;
        this.flagState = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // The boolean result of delete is not checked, so both states are reset even when
                // the file was already gone or could not be removed.
                this.file.delete();
                this.fileState.setValue(null);
                Boolean valueOf = Boolean.valueOf(false);
                this.flagState.setValue(valueOf);
                break;
            }
            default: {
                this.file.delete();
                this.fileState.setValue(null);
                Boolean valueOf2 = Boolean.valueOf(false);
                this.flagState.setValue(valueOf2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

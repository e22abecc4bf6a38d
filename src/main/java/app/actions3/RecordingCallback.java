/*
 * Handles recording events. A w0.m0_2 event marks recording as active and resets the progress
 * counter to 0. A w0.j0_2 event clears busy, then either plays a click haptic and hands videoFile
 * to onDone, or deletes the file, sets the counter to -1 and stores a Spanish error message. Other
 * event types are ignored.
 */
package app.actions3;

import android.view.View;

import app.ui3.UiComponents;

import java.io.File;

import kotlin.jvm.functions.Function1;

import o2.b1_2;
import o2.g1_2;

public final class RecordingCallback implements n5.a_2 {
    public final File videoFile;
    public final View rootView;
    public final Function1 onDone;
    public final b1_2 recording;
    /**
     * Set to 0 when a recording starts and to -1 after a failed one.
     */
    public final g1_2 progressState;
    public final b1_2 busy;
    public final b1_2 errorMessage;

    public RecordingCallback(File file, View view, Function1 function1, b1_2 mutableState, g1_2 counterHolder, b1_2 mutableState2, b1_2 mutableState3) {
        this.videoFile = file;
        this.rootView = view;
        this.onDone = function1;
        this.recording = mutableState;
        this.progressState = counterHolder;
        this.busy = mutableState2;
        this.errorMessage = mutableState3;
    }

    @Override
    public final void accept(Object recordingEvent) {
        w0.o0 e = (w0.o0) recordingEvent;
        if (e instanceof w0.m0_2) {
            this.recording.setValue(true);
            this.progressState.g(0);
        } else if (e instanceof w0.j0_2) {
            this.busy.setValue(null);
            // Codes 0 and 2 keep the file; any other code discards it and shows an error.
            int errorId = ((w0.j0_2) e).b;
            if (errorId == 0 || errorId == 2) {
                UiComponents.performClickHaptic(this.rootView);
                this.onDone.invoke(this.videoFile);
            } else {
                // The file is deleted before the error is shown, so onDone never receives a failed
                // recording.
                this.videoFile.delete();
                this.progressState.g(-1);
                this.errorMessage.setValue("No se pudo grabar el video. Intente de nuevo.");
            }
        }
    }
}

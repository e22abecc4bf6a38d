/*
 * Receives the outcome of a video capture and, when there is a file to use, passes it with every
 * form state to KycScreensKt.submitVideo. Mode 0 takes a Boolean success flag and reads the
 * pending File from videoFile; every other mode takes the File directly. Both paths set videoFile
 * to null before calling submitVideo.
 */
package app.actions3;

import android.content.Context;

import com.galbelia.app.datos.Perfil;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o2.b1_2;

// Mode 0 receives a success flag for the file held in videoFile; other modes receive the file itself.
public final class VideoResultCallback implements Function1 {
    public final b1_2 videoFile;
    public final Context context;
    public final b1_2 kycState;
    public final b1_2 sessionState;
    public final b1_2 nameState;
    public final b1_2 birthState;
    public final b1_2 expState;
    public final Perfil perfil;
    public final b1_2 selfieState;
    public final b1_2 faceState;
    public final b1_2 signState;
    public final b1_2 stepState;
    public final b1_2 saveState;
    public final b1_2 retryState;
    public final b1_2 doneState;
    public final b1_2 resultState;
    public final ug.w_2 scope;
    public final b1_2 launcher;
    /**
     * 0 selects the Boolean branch, and any other value selects the File branch.
     */
    public final int mode;

    /**
     * mode is the last argument, and the other arguments map onto the fields in declaration order.
     */
    public VideoResultCallback(b1_2 mutableState, Context context, b1_2 mutableState2, b1_2 mutableState3, b1_2 mutableState4, b1_2 mutableState5, b1_2 mutableState6, Perfil perfil, b1_2 mutableState7, b1_2 mutableState8, b1_2 mutableState9, b1_2 mutableState10, b1_2 mutableState11, b1_2 mutableState12, b1_2 mutableState13, b1_2 mutableState14, ug.w_2 coroutineScope, b1_2 mutableState15, int i) {
        this.mode = i;
        this.videoFile = mutableState;
        this.context = context;
        this.kycState = mutableState2;
        this.sessionState = mutableState3;
        this.nameState = mutableState4;
        this.birthState = mutableState5;
        this.expState = mutableState6;
        this.perfil = perfil;
        this.selfieState = mutableState7;
        this.faceState = mutableState8;
        this.signState = mutableState9;
        this.stepState = mutableState10;
        this.saveState = mutableState11;
        this.retryState = mutableState12;
        this.doneState = mutableState13;
        this.resultState = mutableState14;
        this.scope = coroutineScope;
        this.launcher = mutableState15;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                b1_2 fileState = this.videoFile;
                // The file is read before the state is cleared; reversing these two lines would
                // lose it.
                File value = (File) fileState.getValue();
                fileState.setValue(null);
                // Example: a true flag with a null file, or a false flag with a file, submits
                // nothing. The state is cleared either way, and the file is not deleted here.
                if (booleanValue && value != null) {
                    KycScreensKt.submitVideo(this.context, this.kycState, this.sessionState, this.nameState, this.birthState, this.expState, this.perfil, this.selfieState, this.faceState, this.signState, this.stepState, this.saveState, this.retryState, this.doneState, this.resultState, this.scope, this.launcher, value);
                }
                return Unit.INSTANCE;
            }
            default: {
                File it = (File) obj;
                // A null file throws NullPointerException here, before videoFile is cleared.
                it.getClass();
                // The state is reset even though the file arrives as the argument, the same as in
                // mode 0.
                this.videoFile.setValue(null);
                KycScreensKt.submitVideo(this.context, this.kycState, this.sessionState, this.nameState, this.birthState, this.expState, this.perfil, this.selfieState, this.faceState, this.signState, this.stepState, this.saveState, this.retryState, this.doneState, this.resultState, this.scope, this.launcher, it);
                return Unit.INSTANCE;
            }
        }
    }
}

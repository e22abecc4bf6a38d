/*
 * Action that clears docFileState and then either discards or uploads docFile. With no docType,
 * the file is simply deleted. With a docType, errorState is cleared and a KycVideoUploadJob
 * carrying the file, docName, docType and the form states is started. The job runs through
 * KycScreensKt.startStep under the "doc" step key, using scope, launcher and resultState.
 */
package app.actions3;

import com.galbelia.app.datos.Perfil;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.b1_2;

public final class ResetDocumentAction implements Function0 {
    public final String docName;
    public final File docFile;
    public final b1_2 docFileState;
    public final String docType;
    public final b1_2 errorState;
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
     * The 19 parameters are assigned positionally. mutableState2 becomes errorState, which is also
     * the error holder handed to the job.
     */
    public ResetDocumentAction(String str, File file, b1_2 mutableState, String str2, b1_2 mutableState2, b1_2 mutableState3, b1_2 mutableState4, b1_2 mutableState5, Perfil perfil, b1_2 mutableState6, b1_2 mutableState7, b1_2 mutableState8, b1_2 mutableState9, b1_2 mutableState10, b1_2 mutableState11, b1_2 mutableState12, b1_2 mutableState13, ug.w_2 coroutineScope, b1_2 mutableState14) {
        this.docName = str;
        this.docFile = file;
        this.docFileState = mutableState;
        this.docType = str2;
        this.errorState = mutableState2;
        this.nameState = mutableState3;
        this.birthState = mutableState4;
        this.expState = mutableState5;
        this.perfil = perfil;
        this.selfieState = mutableState6;
        this.faceState = mutableState7;
        this.signState = mutableState8;
        this.stepState = mutableState9;
        this.saveState = mutableState10;
        this.retryState = mutableState11;
        this.doneState = mutableState12;
        this.resultState = mutableState13;
        this.scope = coroutineScope;
        this.launcher = mutableState14;
    }

    @Override
    public final Object invoke() {
        // This runs first in both branches, so the document selection is cleared before the file
        // is deleted or startStep is called.
        this.docFileState.setValue(null);
        File file = this.docFile;
        String str = this.docType;
        if (str == null) {
            // Deletion happens only when docType is null. In the upload branch the file is left
            // for the job.
            file.delete();
        } else {
            b1_2 mutableState = this.errorState;
            // Clears any earlier error before the new attempt starts.
            mutableState.setValue(null);
            KycVideoUploadJob kycVideoUploadJob = new KycVideoUploadJob(file, this.docName, str, mutableState, this.nameState, this.birthState, this.expState, this.perfil, this.selfieState, this.faceState, this.signState, this.stepState, this.saveState, this.retryState, this.doneState, this.resultState, null);
            // resultState is given to both the job and startStep, and "doc" names the step.
            KycScreensKt.startStep(this.scope, this.launcher, this.resultState, "doc", kycVideoUploadJob);
        }
        return Unit.INSTANCE;
    }
}

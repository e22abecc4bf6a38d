/*
 * Each resume re-enters KycScreensKt.loadKycState with null for every regular argument, so that
 * function must take the saved states and perfil from these fields, not from its parameters.
 */
package app.actions3;

import com.galbelia.app.datos.Perfil;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import o2.b1_2;

// Holds the suspended locals of KycScreensKt.loadKycState between resumptions.
public final class SaveProfileContinuation extends ContinuationImpl {
    public b1_2 nameState;
    public b1_2 birthState;
    public b1_2 docState;
    public Perfil perfil;
    public b1_2 selfieState;
    public b1_2 faceState;
    public b1_2 signState;
    public b1_2 stepState;
    public b1_2 saveState;
    public b1_2 errorState;
    public b1_2 retryState;
    public b1_2 doneState;
    public b1_2 videoState;
    public Object result;
    public int flagBits;

    public SaveProfileContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object arg1) {
        // Stores the resumed value and sets the sign bit of flagBits before re-entry. This marks
        // the call as a resumption rather than a fresh start.
        this.result = arg1;
        this.flagBits |= Integer.MIN_VALUE;
        return KycScreensKt.loadKycState(null, null, null, null, null, null, null, null, null, null, null, null, this);
    }
}

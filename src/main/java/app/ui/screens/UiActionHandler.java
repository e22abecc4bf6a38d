/*
 * Bundles the captured values of several different button handlers into one no-argument function.
 * Each constructor sets kind and stores its arguments in the shared fields in its own order, and
 * invoke switches on kind to cast them back. Several branches first set a loading or error state
 * and then pass a new coroutine object, along with the same states, to ug.y_2.v on the stored
 * scope. The first constructor takes kind from its last argument, and invoke reads that layout for
 * kinds 0 and 4; the other constructors fix kinds 1, 2, 3, 5 and 6, with 6 handled by the default
 * branch.
 */
package app.ui.screens;

import android.content.Context;
import android.view.View;

import app.actions2.PaymentConfirmationCoroutine;
import app.actions3.DepositToAgreementJob;
import app.actions3.KycScreens;
import app.actions3.KycScreensKt;
import app.chat.ui.AudioRecorder;
import app.support2.ActivityUtils;
import app.support2.SlideSelector;
import app.ui.StateComposables;

import com.galbelia.app.MainActivity;
import com.galbelia.app.datos.Cotizacion;
import com.galbelia.app.datos.KycEstado;
import com.galbelia.app.datos.Perfil;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.util.regex.Pattern;

public final class UiActionHandler implements Function0 {
    /**
     * invoke casts this to CoroutineScope for kinds 0, 1, 3, 5 and 6, to AudioRecorder for kind 2
     * and to KycEstado for kind 4.
     */
    public final Object scope;
    public final MutableState stateFirst;
    public final MutableState stateSecond;
    /**
     * Cast per kind: y2.p_2 for 0, Context for 1 and 6, h.i_2 for 2, ImageCapture for 3, Perfil
     * for 4 and String for 5.
     */
    public final Object arg3;
    public final MutableState stateThird;
    public final MutableState stateFourth;
    public final MutableState stateFifth;
    public final MutableState stateSixth;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public UiActionHandler(Object editableList, MutableState bankState, Object scope, MutableState accountState, MutableState clabeState, MutableState beneficiaryState, MutableState rfcState, MutableState curpState, MutableState curp2State, MutableState errorState, int changed) {
        // The caller chooses kind here; invoke reads this field layout for both kind 0 and kind 4.
        this.kind = changed;
        this.scope = editableList;
        stateFirst = bankState;
        arg3 = scope;
        stateSecond = accountState;
        stateThird = clabeState;
        stateFourth = beneficiaryState;
        stateFifth = rfcState;
        stateSixth = curpState;
        arg1 = curp2State;
        arg2 = errorState;
    }

    public UiActionHandler(String phoneValue, MutableState phoneState, MutableState countryState, MutableState beneficiaryState, MutableState rfcState, MutableState curpState, MutableState errorState, CoroutineScope coroutineScope, MutableState errorState2, MutableState idState) {
        this.kind = 5;
        this.arg3 = phoneValue;
        stateFirst = phoneState;
        stateSecond = countryState;
        stateThird = beneficiaryState;
        stateFourth = rfcState;
        stateFifth = curpState;
        stateSixth = errorState;
        scope = coroutineScope;
        arg1 = errorState2;
        arg2 = idState;
    }

    public UiActionHandler(View view, Context view2, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, androidx.camera.core.ImageCapture composeState, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 3;
        this.arg1 = view;
        this.arg2 = view2;
        this.scope = coroutineScope;
        stateFirst = mutableState;
        stateSecond = mutableState2;
        arg3 = composeState;
        stateThird = mutableState3;
        stateFourth = mutableState4;
        stateFifth = mutableState5;
        stateSixth = mutableState6;
    }

    public UiActionHandler(CoroutineScope coroutineScope, MutableState phoneState, MutableState remoteState, MutableState amountState, w6.v_2 navController, MutableState localState, Context errorState, MutableState debtState, MutableState state, MutableState state2) {
        this.kind = 6;
        this.scope = coroutineScope;
        stateFirst = phoneState;
        stateSecond = remoteState;
        stateThird = amountState;
        this.arg2 = navController;
        stateFourth = localState;
        this.arg3 = errorState;
        stateFifth = debtState;
        stateSixth = state;
        arg1 = state2;
    }

    public UiActionHandler(AudioRecorder audioController, MutableState fileData, o2.g1_2 counterHolder, MutableState delegates, Context errorState, h.i_2 isRecording, MutableState messageIndex, h.i_2 recordingAll, MutableState photoFile, MutableState onRemove) {
        this.kind = 2;
        this.scope = audioController;
        stateFirst = fileData;
        // The counter holder is stored in stateSixth and cast back to o2.g1_2 in case 2.
        stateSixth = counterHolder;
        stateSecond = delegates;
        this.arg1 = errorState;
        this.arg2 = isRecording;
        stateThird = messageIndex;
        this.arg3 = recordingAll;
        stateFourth = photoFile;
        stateFifth = onRemove;
    }

    public UiActionHandler(Cotizacion currentTeams, Context totalModifier, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.kind = 1;
        this.arg2 = currentTeams;
        this.arg3 = totalModifier;
        this.scope = coroutineScope;
        stateFirst = mutableState;
        stateSecond = mutableState2;
        stateThird = mutableState3;
        stateFourth = mutableState4;
        stateFifth = mutableState5;
        stateSixth = mutableState6;
        this.arg1 = mutableState7;
    }

    @Override // jg.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is set to true before the coroutine is created, and the same state is
                // passed to it as its last state argument.
                this.stateFirst.setValue(Boolean.TRUE);
                ug.y_2.v((CoroutineScope) this.scope, null, new ListStateCoroutine((y2.p_2) this.arg3, stateSecond, stateThird, stateFourth, stateFifth, stateSixth, (MutableState) this.arg1, (MutableState) this.arg2, this.stateFirst, null, 1), 3);
                break;
            case 1:
                Context ctx = (Context) this.arg3;
                // Nothing happens, and no state changes, when no MainActivity can be found from
                // the context or the quote has no id.
                MainActivity activity = ActivityUtils.findMainActivity(ctx);
                if (activity == null) {
                    break;
                } else {
                    String cotizationId = ((Cotizacion) this.arg2).getCotizacionUuid();
                    if (cotizationId == null) {
                        break;
                    } else {
                        MutableState loading = stateFirst;
                        // Loading is set and the earlier message in stateSecond is cleared before
                        // the confirmation coroutine starts, so an old error does not linger
                        // during the new attempt.
                        KycScreensKt.writeBooleanValue(loading, true);
                        stateSecond.setValue(null);
                        ug.y_2.v((CoroutineScope) this.scope, null, new PaymentConfirmationCoroutine((Cotizacion) this.arg2, activity, cotizationId, stateThird, stateFourth, stateSecond, stateFifth, stateSixth, (MutableState) this.arg1, loading, null), 3);
                    }
                }
                break;
            case 2:
                // Any running recording is stopped first, with false as the last argument, and
                // stateThird is cleared before the camera path is chosen.
                StateComposables.stopRecording((AudioRecorder) this.scope, stateFirst, (o2.g1_2) this.stateSixth, stateSecond, false);
                stateThird.setValue(null);
                Context permissionContext = (Context) this.arg1;
                // A result of 0 means the permission is granted, so the capture starts at once.
                // Otherwise the permission is requested through the h.i_2 held in arg2, and no
                // photo is taken in this call.
                if (SlideSelector.checkSelfPermission(permissionContext, "android.permission.CAMERA") == 0) {
                    StateComposables.capturePhoto(permissionContext, (androidx.activity.compose.ManagedActivityResultLauncher) ((h.i_2) this.arg3).real, stateFourth, stateFifth);
                    break;
                } else {
                    ((h.i_2) this.arg2).g("android.permission.CAMERA");
                    break;
                }
            case 3:
                KycScreensKt.takePhoto((View) this.arg1, (Context) this.arg2, (CoroutineScope) this.scope, stateFirst, stateSecond, (androidx.camera.core.ImageCapture) this.arg3, stateThird, stateFourth, stateFifth, stateSixth);
                break;
            case 4:
                // The flag in stateFirst is set to false before the form states are prefilled from
                // the Perfil and KycEstado.
                KycScreensKt.writeBooleanValue(stateFirst, false);
                KycScreensKt.prefillFromEstado((Perfil) this.arg3, stateFirst, stateSecond, stateThird, stateFourth, stateFifth, stateSixth, (MutableState) this.arg1, (MutableState) this.arg2, (KycEstado) this.scope);
                break;
            case 5:
                // Passes the deposit job to startStep under the name "declarar", together with the
                // two states held in arg1 and arg2.
                KycScreensKt.startStep((CoroutineScope) this.scope, (MutableState) this.arg1, (MutableState) this.arg2, "declarar", new DepositToAgreementJob((String) this.arg3, stateFirst, stateSecond, stateThird, stateFourth, stateFifth, stateSixth, null));
                break;
            default:
                // Kind 6 checks the reference text before starting the chat coroutine.
                String referenciaUuid = (String) stateFirst.getValue();
                // The pattern accepts exactly 36 characters drawn from hex digits and hyphens
                // without checking hyphen positions. So "abc" fails, a standard 8-4-4-4-12 UUID
                // string passes, and so would 36 hyphens.
                Pattern pattern = Pattern.compile("^[0-9a-fA-F-]{36}$");
                String parsedUuid = pattern.matcher(referenciaUuid).matches() ? referenciaUuid : null;
                // The coroutine starts when either the rg.p_2.E check on the raw text holds or the
                // text matched the pattern. A value that passes only the E check is sent with a
                // null parsed id.
                if (rg.p_2.E((String) stateFirst.getValue()) || parsedUuid != null) {
                    // The busy flag is raised and the old error cleared before the launch, and
                    // both states go to the coroutine.
                    stateThird.setValue(true);
                    stateSecond.setValue(null);
                    ug.y_2.v((CoroutineScope) this.scope, null, new ChatActionsCoroutine((w6.v_2) this.arg2, stateFourth, (Context) this.arg3, parsedUuid, stateFifth, stateSixth, (MutableState) this.arg1, stateSecond, stateThird, null), 3);
                    break;
                } else {
                    // Otherwise only this error message is set and no coroutine starts.
                    stateSecond.setValue("La referencia no es valida");
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

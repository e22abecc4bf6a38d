/*
 * Renders the identity-verification screen body each time it is invoked with a box scope, a
 * composer and change bits. The KYC response is read from kycState: while it is null, only a
 * loading indicator is shown. Once it is set, its estado and estado string are extracted, and a
 * KycScreenContent lambda is built from them and every captured field. That lambda is wrapped by
 * w2.i_2.d and handed to ItemComposables.ScreenContainer. All state holders pass through
 * unchanged, so KycScreenContent reads and writes the same instances the caller created.
 */
package app.actions3;

import android.content.Context;

import app.ui3.ItemComposables;

import com.galbelia.app.datos.KycEstado;
import com.galbelia.app.datos.KycRespuesta;
import com.galbelia.app.datos.Perfil;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import o2.b1_2;

import s1.x0_2;

// Shows a loading indicator until the KYC response is available, then the screen content.
public final class KycContent implements Function3 {
    /**
     * Holds the KycRespuesta. Null means it has not arrived yet, which selects the loading branch.
     */
    public final b1_2 kycState;
    public final String token;
    public final ug.w_2 scope;
    public final Perfil perfil;
    public final Context context;
    public final Function0[] actions;
    public final h.i_2 launcherA;
    public final h.i_2 launcherB;
    public final b1_2 nameState;
    public final b1_2 sessionState;
    public final b1_2 birthState;
    public final b1_2 expState;
    public final b1_2 docState;
    public final b1_2 selfieState;
    public final b1_2 faceState;
    public final b1_2 signState;
    public final b1_2 stepState;
    public final b1_2 saveState;
    public final b1_2 retryState;
    public final b1_2 doneState;
    public final b1_2 resultState;
    public final b1_2 videoState;
    public final b1_2 flagState;
    public final b1_2 cameraState;
    public final b1_2 nonceState;
    public final b1_2 progressState;
    public final b1_2 busyState;
    public final b1_2 errorState;
    public final b1_2 uploadState;
    public final b1_2 pendingState;
    public final b1_2 sendingState;
    public final b1_2 verifyingState;
    public final b1_2 loadingState;
    public final b1_2 onDone;

    /**
     * There are 34 positional parameters. mutableState becomes kycState, and mutableState2 to
     * mutableState27 fill nameState through onDone in declaration order, so a change in argument
     * order silently swaps states.
     */
    public KycContent(b1_2 mutableState, String str, ug.w_2 coroutineScope, Perfil perfil, Context context, Function0[] function0Arr, h.i_2 activityResultLauncher, h.i_2 activityResultLauncher2, b1_2 mutableState2, b1_2 mutableState3, b1_2 mutableState4, b1_2 mutableState5, b1_2 mutableState6, b1_2 mutableState7, b1_2 mutableState8, b1_2 mutableState9, b1_2 mutableState10, b1_2 mutableState11, b1_2 mutableState12, b1_2 mutableState13, b1_2 mutableState14, b1_2 mutableState15, b1_2 mutableState16, b1_2 mutableState17, b1_2 mutableState18, b1_2 mutableState19, b1_2 mutableState20, b1_2 mutableState21, b1_2 mutableState22, b1_2 mutableState23, b1_2 mutableState24, b1_2 mutableState25, b1_2 mutableState26, b1_2 mutableState27) {
        this.kycState = mutableState;
        this.token = str;
        this.scope = coroutineScope;
        this.perfil = perfil;
        this.context = context;
        this.actions = function0Arr;
        this.launcherA = activityResultLauncher;
        this.launcherB = activityResultLauncher2;
        this.nameState = mutableState2;
        this.sessionState = mutableState3;
        this.birthState = mutableState4;
        this.expState = mutableState5;
        this.docState = mutableState6;
        this.selfieState = mutableState7;
        this.faceState = mutableState8;
        this.signState = mutableState9;
        this.stepState = mutableState10;
        this.saveState = mutableState11;
        this.retryState = mutableState12;
        this.doneState = mutableState13;
        this.resultState = mutableState14;
        this.videoState = mutableState15;
        this.flagState = mutableState16;
        this.cameraState = mutableState17;
        this.nonceState = mutableState18;
        this.progressState = mutableState19;
        this.busyState = mutableState20;
        this.errorState = mutableState21;
        this.uploadState = mutableState22;
        this.pendingState = mutableState23;
        this.sendingState = mutableState24;
        this.verifyingState = mutableState25;
        this.loadingState = mutableState26;
        this.onDone = mutableState27;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        x0_2 BoxWithConstraints = (x0_2) obj;
        o2.r_2 composer = (o2.r_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        BoxWithConstraints.getClass();
        // When the caller has not filled bits 2 and 4, this ORs in 4 if composer.f returns true
        // for the scope and 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(BoxWithConstraints) ? 4 : 2;
        }
        // Bit 1 and whether (intValue & 19) equals 18 go to composer.T. On false, nothing is
        // emitted and composer.W is called.
        if (composer.T(intValue & 1, (intValue & 19) != 18)) {
            KycRespuesta kycRespuesta = (KycRespuesta) this.kycState.getValue();
            if (kycRespuesta == null) {
                // Each branch opens a group with its own key through c0 and closes it with
                // q(false). In the loaded branch the group is closed before ScreenContainer runs,
                // so the content sits outside it.
                composer.c0(1346912218);
                ItemComposables.LoadingIndicator(0, 1, null, composer);
                composer.q(false);
            } else {
                composer.c0(1332496536);
                composer.q(false);
                KycEstado estado = kycRespuesta.getEstado();
                // estado may be null. The estado string is then null too, and both nulls are still
                // passed to KycScreenContent.
                String estado2 = estado != null ? estado.getEstado() : null;
                // kycState is passed again in the middle of the list, after birthState, giving the
                // content the same response holder that this lambda reads.
                KycScreenContent kycScreenContent = new KycScreenContent(estado, estado2, this.token, this.scope, this.perfil, kycRespuesta, this.context, this.actions, this.launcherA, this.launcherB, this.nameState, this.sessionState, this.birthState, this.kycState, this.expState, this.docState, this.selfieState, this.faceState, this.signState, this.stepState, this.saveState, this.retryState, this.doneState, this.resultState, this.videoState, this.flagState, this.cameraState, this.nonceState, this.progressState, this.busyState, this.errorState, this.uploadState, this.pendingState, this.sendingState, this.verifyingState, this.loadingState, this.onDone);
                // Only bits 2, 4 and 8 of intValue are forwarded, with 48 ORed in. 190161018 is
                // the key given to w2.i_2.d for the wrapped content.
                ItemComposables.ScreenContainer(BoxWithConstraints, w2.i_2.d(190161018, kycScreenContent, composer), composer, (intValue & 14) | 48);
            }
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}

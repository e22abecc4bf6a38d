/*
 * Runs one of two startup actions, chosen by which constructor built the instance. Variant 0
 * starts a camera sticker task for the file held in fileState. Variant 1 starts the step "inicio"
 * with a coroutine that refreshes KYC data from the shared states. The fields subject, owner and
 * callback are typed Object because each variant stores different things in them, and invoke casts
 * them back according to variant.
 */
package app.chat.ui;

import android.content.Context;

import com.galbelia.app.datos.Perfil;

import app.actions3.KycRefreshCoroutineKt;
import app.actions3.KycScreensKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import wf.Unit;

import java.io.File;

public final class StartupAction implements Function0 {
    public final int variant;
    /**
     * Holds the h3.f_2 form source in variant 0 and the Perfil in variant 1. In the same way,
     * owner holds the Context or a MutableState, and callback holds the Function1 or a
     * MutableState.
     */
    public final Object subject;
    public final MutableState resultState;
    public final MutableState fileState;
    public final MutableState busyState;
    public final MutableState progressState;
    public final MutableState errorState;
    public final CoroutineScope scope;
    public final MutableState previewState;
    public final Object owner;
    public final Object callback;
    public final MutableState optionState;
    public final MutableState modeState;
    public final MutableState stepState;
    public final MutableState navState;

    /**
     * The option, mode, step and nav values arrive as o2.f1_2, and invoke casts them back to that
     * type, so only instances from this constructor can run the variant 0 branch.
     */
    public StartupAction(h3.f_2 formSource, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Context context, Function1 function1, o2.f1_2 optionState, o2.f1_2 modeState, o2.f1_2 stepState, o2.f1_2 navState, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.variant = 0;
        this.subject = formSource;
        this.scope = coroutineScope;
        this.fileState = mutableState;
        this.busyState = mutableState2;
        this.owner = context;
        this.callback = function1;
        this.optionState = optionState;
        this.modeState = modeState;
        this.stepState = stepState;
        this.navState = navState;
        this.progressState = mutableState3;
        this.errorState = mutableState4;
        this.previewState = mutableState5;
        this.resultState = mutableState6;
    }

    /**
     * owner and callback receive the seventh and eighth states, which invoke later casts to
     * MutableState.
     */
    public StartupAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Perfil perfil, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState optionState, MutableState modeState, MutableState stepState, CoroutineScope coroutineScope, MutableState navState) {
        this.variant = 1;
        this.fileState = mutableState;
        this.busyState = mutableState2;
        this.progressState = mutableState3;
        this.subject = perfil;
        this.errorState = mutableState4;
        this.previewState = mutableState5;
        this.resultState = mutableState6;
        this.owner = mutableState7;
        this.callback = mutableState8;
        this.optionState = optionState;
        this.modeState = modeState;
        this.stepState = stepState;
        this.scope = coroutineScope;
        this.navState = navState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                h3.f_2 formSource = (h3.f_2) this.subject;
                Context context = (Context) this.owner;
                Function1 onResult = (Function1) this.callback;
                o2.f1_2 option = (o2.f1_2) this.optionState;
                o2.f1_2 mode = (o2.f1_2) this.modeState;
                o2.f1_2 step = (o2.f1_2) this.stepState;
                o2.f1_2 nav = (o2.f1_2) this.navState;
                // Nothing happens unless fileState holds a non-null File and the form source is
                // non-null; otherwise busyState is left unchanged.
                File file = (File) this.fileState.getValue();
                if (file != null) {
                    if (formSource != null) {
                        // busyState is set to TRUE before the task is started, and the same state
                        // is handed to CameraStickerTask along with the progress, error, preview
                        // and result states.
                        this.busyState.setValue(Boolean.TRUE);
                        CameraStickerTask cameraStickerTask = new CameraStickerTask(formSource.real(), context, file, onResult, option, mode, step, nav, this.progressState, this.errorState, this.previewState, this.resultState, this.busyState);
                        // The task's capture suspend function is passed as the block to ug.y_2.v,
                        // together with this scope, null and 3.
                        ug.y_2.v(this.scope, null, (kotlin.jvm.functions.Function2) (s, c) -> cameraStickerTask.capture((kotlin.coroutines.Continuation) c), 3);
                    }
                }
                return Unit.a;
            }
            default: {
                Perfil perfil = (Perfil) this.subject;
                MutableState ownerState = (MutableState) this.owner;
                MutableState callbackState = (MutableState) this.callback;
                // The refresh lambda ignores its first argument and forwards every stored state,
                // the profile and the continuation to kycRefreshCoroutine. It is not run here but
                // handed to startStep.
                kotlin.jvm.functions.Function2 refresh = (s, c) -> KycRefreshCoroutineKt.kycRefreshCoroutine(this.fileState, this.busyState, this.progressState, perfil, this.errorState, this.previewState, this.resultState, ownerState, callbackState, this.optionState, this.modeState, this.stepState, (kotlin.coroutines.Continuation) c);
                KycScreensKt.startStep(this.scope, this.navState, this.stepState, "inicio", refresh);
                return Unit.a;
            }
        }
    }
}

/*
 * Flow collector that reacts to each emitted EventoKyc by calling KycScreensKt.loadKycState with
 * the stored profile and all eleven state holders, in the order the constructor took them. Values
 * of any other type are ignored, and emit returns Unit at once.
 */
package app.actions3;

import kotlin.coroutines.Continuation;

import app.chat.EventoKyc;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import com.galbelia.app.datos.Perfil;

import o2.b1_2;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProfileSaveStep implements FlowCollector {
    public final b1_2 nameState;
    public final b1_2 surnameState;
    public final b1_2 emailState;
    public final Perfil profile;
    public final b1_2 phoneState;
    public final b1_2 birthState;
    public final b1_2 genderState;
    public final b1_2 cityState;
    public final b1_2 bioState;
    public final b1_2 photoState;
    public final b1_2 selectedState;
    public final b1_2 pendingState;

    public ProfileSaveStep(final b1_2 nameState, final b1_2 surnameState, final b1_2 emailState, final Perfil profile, final b1_2 phoneState, final b1_2 birthState, final b1_2 genderState, final b1_2 cityState, final b1_2 bioState, final b1_2 photoState, final b1_2 selectedState, final b1_2 pendingState) {
        this.nameState = nameState;
        this.surnameState = surnameState;
        this.emailState = emailState;
        this.profile = profile;
        this.phoneState = phoneState;
        this.birthState = birthState;
        this.genderState = genderState;
        this.cityState = cityState;
        this.bioState = bioState;
        this.photoState = photoState;
        this.selectedState = selectedState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object emit(final Object event, final Continuation continuation) {
        // The event's contents are not read; only its type decides whether loading runs.
        if (event instanceof EventoKyc) {
            final Object result = KycScreensKt.loadKycState(this.nameState, this.surnameState, this.emailState, this.profile, this.phoneState, this.birthState, this.genderState, this.cityState, this.bioState, this.photoState, this.selectedState, this.pendingState, continuation);
            // When loadKycState suspends, the COROUTINE_SUSPENDED marker is returned unchanged so
            // the calling coroutine suspends and resumes later. Any other result is discarded, and
            // Unit is returned.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}

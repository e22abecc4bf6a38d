/*
 * Resets a state holder and then, if the Estado has a user uuid, passes a destination built from
 * that uuid to navController.C. Variant 0 writes false and builds a Usuario, variant 1 writes null
 * and builds a ViewStates, and any other variant writes null and builds a Usuario.
 */
package app.ui;

import app.ui3.Usuario;
import app.ui3.ViewStates;

import com.galbelia.app.datos.Estado;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.b1_2;

public final class UuidEventAction implements Function0 {
    public final int n;
    public final Estado estado;
    public final b1_2 selectedEstado$delegate;
    public final w6.v_2 viewModel;

    public UuidEventAction(Estado estado, b1_2 mutableState, w6.v_2 navController, int variant) {
        this.n = variant;
        this.estado = estado;
        this.selectedEstado$delegate = mutableState;
        this.viewModel = navController;
    }

    @Override
    public final Object invoke() {
        int variant = this.n;
        Unit unit = Unit.INSTANCE;
        b1_2 mutableState = this.selectedEstado$delegate;
        w6.v_2 navController = this.viewModel;
        Estado estado = this.estado;
        switch (variant) {
            case 0:
                // Only this variant writes Boolean.FALSE; the others write null into the same
                // state holder.
                mutableState.setValue(Boolean.FALSE);
                String usuarioUuid = estado.getUsuarioUuid();
                // When the uuid is null, the state has still been reset but nothing is passed to
                // C.
                if (usuarioUuid != null) {
                    Usuario userProfile = new Usuario(usuarioUuid);
                    navController.C(userProfile);
                }
                return unit;
            case 1:
                mutableState.setValue((Object) null);
                String usuarioUuid2 = estado.getUsuarioUuid();
                if (usuarioUuid2 != null) {
                    // This is the only variant that builds a ViewStates instead of a Usuario.
                    ViewStates viewStates = new ViewStates(usuarioUuid2);
                    navController.C(viewStates);
                }
                return unit;
            default:
                mutableState.setValue((Object) null);
                String usuarioUuid3 = estado.getUsuarioUuid();
                if (usuarioUuid3 != null) {
                    Usuario otherProfile = new Usuario(usuarioUuid3);
                    navController.C(otherProfile);
                }
                return unit;
        }
    }
}

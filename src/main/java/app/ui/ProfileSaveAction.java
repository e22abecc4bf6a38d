/*
 * Runs one of two profile actions, chosen by which constructor built the object, and shares its
 * state holders between them. With n 0 it clears the edit state and, if the Estado has a user
 * uuid, hands a LoadStateLambda to ug.y_2.v on the scope. With n 1 it builds a map of profile
 * fields from the text states and sends it through SettingsScreens.submitForm with the saving and
 * success states. storyLabel holds whatever object each variant needs.
 */
package app.ui;

import app.sticker.ColorListState;

import com.galbelia.app.datos.Estado;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import o2.b1_2;
import ug.w_2;
import verification.SettingsScreens;

public final class ProfileSaveAction implements Function0 {
    public final int n;
    public final boolean isEditingMode;
    public final b1_2 saveSuccess$delegate;
    public final b1_2 nombres$delegate;
    public final b1_2 apellidos$delegate;
    public final w_2 scope;
    public final b1_2 saving$delegate;
    public final b1_2 editMode$delegate;
    /**
     * Holds an Estado when n is 0 and a ColorListState when n is 1. invoke casts it according to
     * n, so each constructor fixes which cast succeeds.
     */
    public final Object storyLabel;

    public ProfileSaveAction(Estado estado, w_2 coroutineScope, b1_2 editState, boolean editing, b1_2 nombresState, b1_2 apellidosState, b1_2 savingState, b1_2 saveSuccessState) {
        // This constructor always sets n to 0.
        this.n = 0;
        this.storyLabel = estado;
        this.scope = coroutineScope;
        this.editMode$delegate = editState;
        this.isEditingMode = editing;
        this.nombres$delegate = nombresState;
        this.apellidos$delegate = apellidosState;
        this.saving$delegate = savingState;
        this.saveSuccess$delegate = saveSuccessState;
    }

    public ProfileSaveAction(boolean editing, b1_2 editState, b1_2 nombresState, b1_2 apellidosState, w_2 coroutineScope, b1_2 savingState, b1_2 saveSuccessState, ColorListState colorListState) {
        // This constructor always sets n to 1 and takes its arguments in a different order from
        // the other constructor.
        this.n = 1;
        this.isEditingMode = editing;
        this.editMode$delegate = editState;
        this.nombres$delegate = nombresState;
        this.apellidos$delegate = apellidosState;
        this.scope = coroutineScope;
        this.saving$delegate = savingState;
        this.saveSuccess$delegate = saveSuccessState;
        this.storyLabel = colorListState;
    }

    @Override
    public final Object invoke() {
        switch (this.n) {
            case 0:
                Unit unit = Unit.INSTANCE;
                Estado estado = (Estado) this.storyLabel;
                // The edit state is cleared before the uuid check, so it is reset even when the
                // uuid is null and nothing else happens.
                this.editMode$delegate.setValue(null);
                String usuarioUuid = estado.getUsuarioUuid();
                if (usuarioUuid == null) {
                    return unit;
                }
                ug.y_2.v(this.scope, null, new LoadStateLambda(usuarioUuid, this.isEditingMode, this.nombres$delegate, this.apellidos$delegate, this.saving$delegate, this.saveSuccess$delegate), 3);
                return unit;
            default:
                boolean editing = this.isEditingMode;
                ColorListState colorListState = (ColorListState) this.storyLabel;
                Pair[] pairs = new Pair[1];
                // In this variant the same edit state is read as a String holding the bio text.
                // The bio entry is always sent, after passing through rg.p_2.Y and toString.
                String bio = rg.p_2.Y((String) this.editMode$delegate.getValue()).toString();
                pairs[0] = new Pair("bio", bio);
                Map fields = xf.w_2.h(pairs);
                // Names are added only when not in editing mode; in editing mode the map holds
                // just bio.
                if (!editing) {
                    fields.put("nombres", rg.p_2.Y((String) this.nombres$delegate.getValue()).toString());
                    String apellidos = rg.p_2.Y((String) this.apellidos$delegate.getValue()).toString();
                    // The apellidos key is always added, but its value is null instead of the text
                    // when rg.p_2.E reports true for it.
                    String str = rg.p_2.E(apellidos) ? null : apellidos;
                    fields.put("apellidos", str);
                }
                // The success message is passed as a fixed literal together with the real value of
                // the ColorListState.
                SettingsScreens.submitForm(this.scope, this.saving$delegate, this.saveSuccess$delegate, colorListState.real, fields, "Perfil guardado");
                return Unit.INSTANCE;
        }
    }
}

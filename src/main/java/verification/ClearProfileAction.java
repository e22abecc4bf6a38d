/*
 * Zero-argument callback whose idx picks one profile change to run through SettingsScreens. Values
 * 0 and 1 pass submitForm a one-entry map that sets avatar_uuid or perfil_color to null, together
 * with a message string. Value 2 and any other value hand runAction a ProfileTask built with third
 * argument 0 or 1. Every path passes the same scope, saving and status states.
 */
package verification;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import app.sticker.s8_2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ClearProfileAction implements Function0 {
    public final int idx;
    public final s8_2 $hostState;
    public final CoroutineScope $scope;
    public final MutableState $saving;
    public final MutableState $status;

    /**
     * This constructor and the one at the end of the class differ only in parameter order; both
     * fill the same fields.
     */
    public ClearProfileAction(s8_2 hostState, CoroutineScope scope, MutableState saving, MutableState status, int idx) {
        this.idx = idx;
        this.$hostState = hostState;
        this.$scope = scope;
        this.$saving = saving;
        this.$status = status;
    }

    @Override // jg.Function0
    public final Object invoke() {
        switch (this.idx) {
            case 0: {
                // Collections.singletonMap accepts a null value, so the map carries the key with
                // an explicit null instead of leaving it out.
                Map singletonMap = Collections.singletonMap("avatar_uuid", null);
                singletonMap.getClass();
                SettingsScreens.submitForm(this.$scope, this.$saving, this.$status, this.$hostState, singletonMap, "Foto eliminada");
                break;
            }
            case 1: {
                Map singletonMap = Collections.singletonMap("perfil_color", null);
                singletonMap.getClass();
                SettingsScreens.submitForm(this.$scope, this.$saving, this.$status, this.$hostState, singletonMap, "Sin color de perfil");
                break;
            }
            case 2: {
                ProfileTask profileTask = new ProfileTask(this.$hostState, null, 0);
                SettingsScreens.runAction(this.$scope, this.$saving, this.$status, profileTask);
                break;
            }
            default: {
                // Every idx above 2 lands here, so ProfileTask gets third argument 1.
                ProfileTask profileTask = new ProfileTask(this.$hostState, null, 1);
                SettingsScreens.runAction(this.$scope, this.$saving, this.$status, profileTask);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ClearProfileAction(CoroutineScope scope, MutableState saving, MutableState status, s8_2 hostState, int idx) {
        this.idx = idx;
        this.$scope = scope;
        this.$saving = saving;
        this.$status = status;
        this.$hostState = hostState;
    }
}

/*
 * Calls one of two StateComposables screens with the composer taken from the first argument; the
 * second argument is ignored. The constructor used fixes n: the overload with the String arguments
 * gives 1 and calls voiceNotePlayer, and the overload with the Function0 arguments gives 0 and
 * calls stateDetail. Three Object fields hold different types depending on n.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int n;
    /**
     * The three Object fields below hold different types in each variant: Function0, Function0 and
     * w6.v_2 when n is 0, and String, String and Function2 when n is 1.
     */
    public final boolean voiceOptionalCount;
    public final Function0 onVoiceOptional;
    public final Object onRecordAudio;
    public final Object onVoiceOption1;
    public final Object onVoiceOption2;
    public final String subtitle;

    /**
     * The variant argument is ignored; this constructor always sets n to 1.
     */
    public ScreenLambda(String str, String recordText, String optionText, boolean flag, Function2 function2, Function0 function0, int variant) {
        this.n = 1;
        this.subtitle = str;
        this.onRecordAudio = recordText;
        this.onVoiceOption1 = optionText;
        this.voiceOptionalCount = flag;
        this.onVoiceOption2 = function2;
        this.onVoiceOptional = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.n) {
            case 0:
                Function0 function0 = (Function0) this.onRecordAudio;
                w6.v_2 navController = (w6.v_2) this.onVoiceOption2;
                Function0 optionAction = (Function0) this.onVoiceOption1;
                o2.r_2 composer = (o2.r_2) p1;
                // The stored values are passed in a different order from the fields:
                // onRecordAudio, then the navController in onVoiceOption2, then the Function0 in
                // onVoiceOption1.
                StateComposables.stateDetail(this.subtitle, this.voiceOptionalCount, this.onVoiceOptional, function0, navController, optionAction, composer, o2.y_2.G(1));
                break;
            default:
                String str = (String) this.onRecordAudio;
                String optionText = (String) this.onVoiceOption1;
                Function2 optionContent = (Function2) this.onVoiceOption2;
                o2.r_2 playerComposer = (o2.r_2) p1;
                // This call passes the String texts first, then the flag, the Function2 and
                // onVoiceOptional.
                StateComposables.voiceNotePlayer(this.subtitle, str, optionText, this.voiceOptionalCount, optionContent, this.onVoiceOptional, playerComposer, o2.y_2.G(24577));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The variant argument is ignored here too; this constructor always sets n to 0.
     */
    public ScreenLambda(String str, boolean flag, Function0 function0, Function0 recordAction, w6.v_2 navController, Function0 optionAction, int variant) {
        this.n = 0;
        this.subtitle = str;
        this.voiceOptionalCount = flag;
        this.onVoiceOptional = function0;
        this.onRecordAudio = recordAction;
        this.onVoiceOption1 = optionAction;
        this.onVoiceOption2 = navController;
    }
}

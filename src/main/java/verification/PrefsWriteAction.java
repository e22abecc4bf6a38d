/*
 * Callback that stores the captured Accent's hex as one of the two chat colours through
 * ChatSettings.setChatColors. idx 0 keeps the current accent from getAccent and replaces the
 * bubble colour. Any other idx replaces the accent and keeps the current bubble from getBubble.
 */
package verification;

import android.content.SharedPreferences;

import app.chat.ChatSettings;

import app.ui3.Accent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PrefsWriteAction implements Function0 {
    public final int idx;

    public final Accent session;

    public PrefsWriteAction(Accent accent, int idx) {
        this.idx = idx;
        this.session = accent;
    }

    @Override // jg.Function0
    public final Object invoke() {
        SharedPreferences sharedPreferences;
        Accent accent = this.session;
        switch (this.idx) {
            case 0:
                sharedPreferences = ChatSettings.prefs;
                // The getter supplies the colour that must stay the same, so only one of the pair
                // changes per call.
                ChatSettings.setChatColors(ChatSettings.getAccent(), accent.hex, null, true);
                break;
            default:
                sharedPreferences = ChatSettings.prefs;
                ChatSettings.setChatColors(accent.hex, ChatSettings.getBubble(), null, true);
                break;
        }
        return Unit.INSTANCE;
    }
}

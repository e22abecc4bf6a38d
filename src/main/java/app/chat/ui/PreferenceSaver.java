/*
 * Takes a string and saves a copy of the stored theme for chatKey through
 * ChatSettings.saveChatTheme. The copy is built by ChatTheme.copy$default, and classId decides
 * where the string goes.
 */
package app.chat.ui;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import app.chat.ChatSettings;
import app.chat.ChatTheme;
import kotlin.Unit;

public final class PreferenceSaver implements Function1 {
    public final int classId;
    public final String chatKey;
    public final ChatTheme theme;

    public PreferenceSaver(String str, ChatTheme chatTheme, int i10) {
        this.classId = i10;
        this.chatKey = str;
        this.theme = chatTheme;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        String str = (String) obj;
        switch (this.classId) {
            case 0:
                SharedPreferences sharedPreferences = ChatSettings.prefs;
                // classId 0 passes the string as the second copy argument with mask 8.
                ChatSettings.saveChatTheme(this.chatKey, ChatTheme.copy$default(this.theme, null, str, null, null, 8));
                break;
            default:
                SharedPreferences sharedPreferences2 = ChatSettings.prefs;
                // Any other classId passes the string as the fourth copy argument, with mask 7.
                ChatSettings.saveChatTheme(this.chatKey, ChatTheme.copy$default(this.theme, null, null, null, str, 7));
                break;
        }
        return unit;
    }
}

/*
 * Forwards a picked value to one of the ChatScreenCallbacks handlers, chosen by mode: a List to
 * onPendingShares, a Uri to onSendFile, or a String to onTypingChanged after it is recorded as a
 * recent entry.
 */
package app.chat.ui;

import android.content.SharedPreferences;
import android.net.Uri;

import app.chat.ChatSettings;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SelectionCallbacks implements Function1 {
    /**
     * 0 takes a List, 2 takes a String, and 1 and every other value take a Uri. The argument is
     * cast to that type, so a wrong type throws ClassCastException.
     */
    public final int mode;
    public final ChatScreenCallbacks callbacks;

    public SelectionCallbacks(ChatScreenCallbacks chatScreenCallbacks, int i) {
        this.mode = i;
        this.callbacks = chatScreenCallbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        // Every branch returns Unit, including when the input is dropped.
        Unit unit = Unit.INSTANCE;
        ChatScreenCallbacks chatScreenCallbacks = this.callbacks;
        switch (i) {
            case 0:
                List list = (List) obj;
                list.getClass();
                // Empty lists are dropped, so onPendingShares only receives non-empty selections. A
                // null list throws at getClass.
                if (!list.isEmpty()) {
                    chatScreenCallbacks.onPendingShares.invoke(list);
                }
                return unit;
            case 1:
                Uri uri = (Uri) obj;
                // A null Uri is ignored. Mode 1 and the default behave the same.
                if (uri != null) {
                    chatScreenCallbacks.onSendFile.invoke(uri);
                }
                return unit;
            case 2:
                String str = (String) obj;
                str.getClass();
                SharedPreferences sharedPreferences = ChatSettings.prefs;
                // The string is recorded under this key before onTypingChanged runs. A null string throws
                // at getClass before anything is recorded.
                ChatSettings.pushRecentItem(24, "stickers_recientes", str);
                chatScreenCallbacks.onTypingChanged.invoke(str);
                return unit;
            default:
                Uri uri2 = (Uri) obj;
                if (uri2 != null) {
                    chatScreenCallbacks.onSendFile.invoke(uri2);
                }
                return unit;
        }
    }
}

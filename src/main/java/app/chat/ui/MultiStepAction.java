/*
 * A no-argument callback whose kind picks one of five steps over first, second and number. Kind 0
 * passes number to an o2.g1_2 and sets a state to an empty string. Kind 1 saves a changed chat
 * theme. Kind 2 launches a CargarChatTask, then runs a callback. Kind 3 launches a PageNavigator.
 * Any other kind gives haptic feedback and passes number on. The three constructors fill the same
 * fields; the first always gives kind 2, and the other two differ only in where number goes.
 */
package app.chat.ui;

import android.content.SharedPreferences;
import android.view.View;

import app.chat.ChatSettings;
import app.chat.ChatTheme;
import app.ui.PageNavigator;

public final class MultiStepAction implements jg.a_2 {
    public final Object first;
    public final Object second;
    public final int number;
    public final int kind;

    public MultiStepAction(ChatViewModel viewModel, int number, jg.a_2 callback) {
        this.kind = 2;
        this.first = viewModel;
        this.number = number;
        this.second = callback;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object unit = wf.y_2.a;
        int i2 = this.number;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                ((o2.g1_2) obj2).g(i2);
                ((o2.b1_2) obj).setValue("");
                return unit;
            case 1:
                String str = (String) obj2;
                ChatTheme chatTheme = (ChatTheme) obj;
                SharedPreferences sharedPreferences = ChatSettings.prefs;
                // The theme is saved under the string, as a copy that ChatTheme.copy builds with
                // number as its second argument.
                ChatSettings.saveTheme(str, ChatTheme.copy(chatTheme, i2, null, null, null, 8));
                return unit;
            case 2:
                ChatViewModel chatViewModel = (ChatViewModel) obj2;
                chatViewModel.launchInScope(new CargarChatTask(i2, null, chatViewModel));
                ((jg.a_2) obj).invoke();
                return unit;
            case 3:
                ug.w_2 coroutineScope = (ug.w_2) obj2;
                w1.w_2 pagerState = (w1.w_2) obj;
                // A number of zero or less launches nothing.
                if (i2 > 0) {
                    ug.y_2.v(coroutineScope, null, new PageNavigator(pagerState, i2, null, 1), 3);
                }
                return unit;
            default:
                ((View) obj2).performHapticFeedback(4);
                ((jg.l_2) obj).invoke(Integer.valueOf(i2));
                return unit;
        }
    }

    public MultiStepAction(int number, Object first, Object second, int kind) {
        this.kind = kind;
        this.number = number;
        this.first = first;
        this.second = second;
    }

    public MultiStepAction(Object first, Object second, int number, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.number = number;
    }
}

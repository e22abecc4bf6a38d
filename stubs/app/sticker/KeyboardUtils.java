// Stand-in for a made-up name under the minified package app.sticker: KeyboardUtils.hide(view) hides
// the soft keyboard of the view's window (android.view.inputmethod.InputMethodManager
// .hideSoftInputFromWindow).
package app.sticker;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    private KeyboardUtils() {}

    /** hideSoftInputFromWindow(view.getWindowToken(), 0). */
    public static void hide(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

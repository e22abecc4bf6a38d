// Stand-in for a minified name: androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
// under the name c2.t_2 (makes and holds the real request; is the PlatformTextInputMethodRequest the
// session starts, handing createInputConnection on to it).
package c2;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.ui.platform.PlatformTextInputMethodRequest;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class t_2 implements PlatformTextInputMethodRequest {
    public final LegacyTextInputMethodRequest real;

    public t_2(View view, b_2 localToScreen, o inputMethodManager) {
        this.real = new LegacyTextInputMethodRequest(view, localToScreen.real, inputMethodManager.real);
    }

    @Override public InputConnection createInputConnection(EditorInfo outAttributes) {
        return real.createInputConnection(outAttributes);
    }
}

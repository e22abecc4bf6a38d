// Stand-in for a minified name: androidx.compose.foundation.text.input.internal.InputMethodManager under
// the name c2.o (made, as the library does, by its inputMethodManagerFactory for a view; holds it).
package c2;

import android.view.View;
import androidx.compose.foundation.text.input.internal.InputMethodManager;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter_androidKt;

public final class o {
    public final InputMethodManager real;

    public o(View view) {
        this.real = LegacyPlatformTextInputServiceAdapter_androidKt.getInputMethodManagerFactory().invoke(view);
    }
}

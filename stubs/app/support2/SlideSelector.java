// Stand-in for androidx.core.content.ContextCompat (R8-merged) under the name
// app.support2.SlideSelector: checkSelfPermission(context, permission).
package app.support2;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class SlideSelector {
    private SlideSelector() {}

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}

// Stand-in for androidx.activity.SystemBarStyle under the name activity.BarStyle: new BarStyle(light,
// dark, detectDarkMode) is SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode), the style that
// enableEdgeToEdge() gives both bars. The real style is in `style`.
package activity;

import android.content.res.Resources;
import androidx.activity.SystemBarStyle;
import kotlin.jvm.functions.Function1;

public final class BarStyle {
    public final SystemBarStyle style;

    @SuppressWarnings("unchecked")
    public BarStyle(int lightScrim, int darkScrim, Function1<?, ?> detectDarkMode) {
        this.style = SystemBarStyle.auto(lightScrim, darkScrim, (Function1<? super Resources, Boolean>) detectDarkMode);
    }
}

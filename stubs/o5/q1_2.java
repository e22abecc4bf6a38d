// Stand-in for a minified name: androidx.core's WindowInsetsControllerCompat implementation for below API 30
// under the name o5.q1_2 (a kb.fb_2); each call hands on to the real WindowInsetsControllerCompat of the
// window, which picks the implementation for the running API itself.
package o5;

import android.view.Window;
import androidx.core.view.WindowInsetsControllerCompat;

public class q1_2 extends kb.fb_2 {
    private final WindowInsetsControllerCompat real;

    public q1_2(Window window) {
        this.real = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    @Override
    public void b(boolean light) {
        real.setAppearanceLightNavigationBars(light);
    }

    @Override
    public void c(boolean light) {
        real.setAppearanceLightStatusBars(light);
    }
}

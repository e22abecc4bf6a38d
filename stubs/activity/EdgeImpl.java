// Stand-in for androidx.activity.EdgeToEdgeImpl (package-private in the library) under the name
// activity.EdgeImpl: setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark,
// navigationBarIsDark) and adjustLayout = adjustLayoutInDisplayCutoutMode.
package activity;

import android.view.View;
import android.view.Window;

public interface EdgeImpl {
    void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
               boolean statusBarIsDark, boolean navigationBarIsDark);

    void adjustLayout(Window window);
}

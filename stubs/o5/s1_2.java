// Stand-in for a minified name: androidx.core's WindowInsetsControllerCompat implementation for API 35 and up
// under the name o5.s1_2 (a kb.fb_2); each call hands on to the real WindowInsetsControllerCompat of the
// window, which picks the implementation for the running API itself.
package o5;

import android.view.Window;

/** The same hand-on as o5.q1_2. */
public final class s1_2 extends q1_2 {
    public s1_2(Window window) {
        super(window);
    }
}

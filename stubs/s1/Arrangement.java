// Stand-in for a name the first commit made up under the minified package s1: Arrangement with
// start = Arrangement.Start and top = Arrangement.Top (as s1.i_2.a and s1.i_2.c).
package s1;

import androidx.compose.foundation.layout.Arrangement.Horizontal;
import androidx.compose.foundation.layout.Arrangement.Vertical;

public final class Arrangement {
    private Arrangement() {}

    /** Arrangement.Start. */
    public static final Horizontal start = i_2.a;
    /** Arrangement.Top. */
    public static final Vertical top = i_2.c;
}

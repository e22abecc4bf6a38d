// Stand-in for a name the first commit made up under the minified package s1: Spacer.emit =
// Spacer(modifier), as s1.b_2.a.
package s1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Spacer {
    private Spacer() {}

    public static void emit(Modifier modifier, Composer composer) { b_2.a(modifier, composer); }
}

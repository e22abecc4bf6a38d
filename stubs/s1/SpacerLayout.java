// Stand-in for a name the first commit made up under the minified package s1: SpacerLayout.spacer =
// Spacer(modifier), as s1.b_2.a.
package s1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SpacerLayout {
    private SpacerLayout() {}

    public static void spacer(Modifier modifier, Composer composer) { b_2.a(modifier, composer); }
}

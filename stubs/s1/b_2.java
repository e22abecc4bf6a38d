// Stand-in for a minified name: androidx.compose.foundation.layout SpacerKt and
// WindowInsetsPadding_androidKt merged under the name s1.b_2 (a = Spacer(modifier),
// i = navigationBarsPadding, j = statusBarsPadding). Each member hands on to the real library.
package s1;

import a3.q_2;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class b_2 {
    private b_2() {}

    /** Spacer(modifier); the changed bits are 0 (the modifier is compared). */
    public static void a(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** Modifier.navigationBarsPadding(). */
    public static q_2 i(Modifier modifier) {
        return q_2.of(WindowInsetsPadding_androidKt.navigationBarsPadding(modifier));
    }

    /** Modifier.statusBarsPadding(). */
    public static q_2 j(Modifier modifier) {
        return q_2.of(WindowInsetsPadding_androidKt.statusBarsPadding(modifier));
    }
}

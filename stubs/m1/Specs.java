// Helper of the m1 stand-ins (androidx.compose.animation.core under minified names): the real
// animation spec behind an m1 stand-in.
package m1;

import androidx.compose.animation.core.AnimationSpec;

public final class Specs {
    private Specs() {}

    /** An animation spec as the library takes it (an m1 stand-in gives its real spec). */
    public static AnimationSpec<?> real(Object spec) { return e_2.spec(spec); }
}

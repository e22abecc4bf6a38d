// Stand-in for a minified name: androidx.compose.foundation.lazy.LazyDslKt under the name kb.p_2
// (a = LazyColumn, b = LazyRow). Hands on to the real LazyColumn/LazyRow with the caller's own
// arguments, composer, changed bits and default mask; the list content gets the real list scope as
// a t1.e_2 (standin.compose.Scopes).
package kb;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;
import standin.compose.Scopes;

@SuppressWarnings("deprecation")
public final class p_2 {
    private p_2() {}

    // The served library keeps these (no overscroll parameter) as hidden, binary-only overloads.
    private static final MethodHandle LAZY_COLUMN = Lib.find(LazyDslKt.class, "LazyColumn", void.class, Modifier.class,
            LazyListState.class, PaddingValues.class, boolean.class, Arrangement.Vertical.class, Alignment.Horizontal.class,
            FlingBehavior.class, boolean.class, Function1.class, Composer.class, int.class, int.class);
    private static final MethodHandle LAZY_ROW = Lib.find(LazyDslKt.class, "LazyRow", void.class, Modifier.class,
            LazyListState.class, PaddingValues.class, boolean.class, Arrangement.Horizontal.class, Alignment.Vertical.class,
            FlingBehavior.class, boolean.class, Function1.class, Composer.class, int.class, int.class);

    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalAlignment, flingBehavior, userScrollEnabled, content).
     */
    public static void a(Modifier modifier, Object state, PaddingValues contentPadding, boolean reverseLayout,
                         Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
                         FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content,
                         Composer composer, int changed, int defaults) {
        try {
            LAZY_COLUMN.invokeExact(modifier, t1.r_2.unwrap(state), contentPadding, reverseLayout, verticalArrangement,
                    horizontalAlignment, flingBehavior, userScrollEnabled, (Function1) Scopes.lambda(content, 1),
                    composer, changed, defaults);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /**
     * LazyRow(modifier, state, contentPadding, horizontalArrangement, verticalAlignment,
     * flingBehavior, userScrollEnabled, content): this version has no reverseLayout parameter
     * (it is always false), while the changed bits and the default mask keep the library's
     * positions (reverseLayout at 3), so both go on unchanged.
     */
    public static void b(Modifier modifier, Object state, PaddingValues contentPadding,
                         Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment,
                         FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content,
                         Composer composer, int changed, int defaults) {
        try {
            LAZY_ROW.invokeExact(modifier, t1.r_2.unwrap(state), contentPadding, false, horizontalArrangement,
                    verticalAlignment, flingBehavior, userScrollEnabled, (Function1) Scopes.lambda(content, 1),
                    composer, changed, defaults);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }
}

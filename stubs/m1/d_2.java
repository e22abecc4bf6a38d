// Stand-in for a minified name: androidx.compose.animation.core.Animatable under the name m1.d_2 (a
// holder of the real Animatable: d = value, c = animateTo with the default mask). Every member hands
// on to the real Animatable.
package m1;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import java.lang.invoke.MethodHandle;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import standin.compose.Lib;

@SuppressWarnings("rawtypes")
public final class d_2 {
    private static final MethodHandle ANIMATE_TO_DEFAULT = Lib.find(Animatable.class, "animateTo$default", Object.class,
            Animatable.class, Object.class, AnimationSpec.class, Object.class, Function1.class, Continuation.class, int.class, Object.class);

    public final Animatable real;

    private d_2(Animatable real) { this.real = real; }

    /** The Animatable as an m1.d_2. */
    public static d_2 of(Animatable real) { return real == null ? null : new d_2(real); }

    /** value. */
    public Object d() { return real.getValue(); }

    /**
     * animateTo(targetValue, animationSpec, block) with the library's default mask (bit 2 =
     * initialVelocity, bit 3 = block); this version has no initialVelocity parameter, which stays
     * at its default. The spec may be an m1 stand-in.
     */
    public static Object c(d_2 animatable, float targetValue, Object animationSpec, Function1 block, Continuation continuation, int defaults) {
        try {
            return ANIMATE_TO_DEFAULT.invokeExact(animatable.real, (Object) targetValue, e_2.spec(animationSpec), (Object) null, block,
                    continuation, defaults | 4, (Object) null);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    @Override public boolean equals(Object o) { return o instanceof d_2 ? real.equals(((d_2) o).real) : real.equals(o); }
    @Override public int hashCode() { return real.hashCode(); }
}

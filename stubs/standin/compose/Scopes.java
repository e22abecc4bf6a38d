// Helper of the Compose foundation stand-ins: the real library hands its own scope objects
// (ColumnScopeInstance, a PaddingValues, a LazyItemScope ...) to content lambdas, while the
// decompiled lambdas cast them to the minified scope types (s1.s_2, s1.x0_2,
// androidx.compose.foundation.lazy.a_2 ...). adapt() gives a real scope the minified type, as a
// wrapper that hands every member on to it; lambda() wraps a content lambda so that each argument
// goes through adapt() and the composer reaches it as its o2.r_2 wrapper.
package standin.compose;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionBase;

public final class Scopes {
    private Scopes() {}

    /** A real scope (or composer) as the minified type the decompiled code casts it to. */
    public static Object adapt(Object arg) {
        if (arg == null) return null;
        if (arg instanceof androidx.compose.runtime.Composer) return o2.r_2.wrap(arg);
        if (arg instanceof PaddingValues) return s1.y0_2.of((PaddingValues) arg);
        if (arg instanceof LazyItemScope) return androidx.compose.foundation.lazy.a_2.of((LazyItemScope) arg);
        if (arg instanceof LazyListScope) return t1.e_2.of((LazyListScope) arg);
        if (arg instanceof LazyGridItemScope) return u1.k_2.of((LazyGridItemScope) arg);
        if (arg instanceof LazyGridScope) return u1.i_2.of((LazyGridScope) arg);
        if (arg instanceof FlowRowScope) return s1.l0_2.of((FlowRowScope) arg);
        if (arg instanceof RowScope) return s1.f1_2.of((RowScope) arg);
        if (arg instanceof ColumnScope) return s1.s_2.of((ColumnScope) arg);
        if (arg instanceof BoxScope) return androidx.compose.foundation.layout.b_2.of((BoxScope) arg);
        return arg;
    }

    /**
     * The lambda of the given arity (its parameter count, composer and changed bits included) to
     * hand to the real library: an adapter, unless it is one already or null.
     */
    public static Object lambda(Object block, int arity) {
        return block == null || block instanceof Lambda ? block : new Lambda(block, arity);
    }

    /**
     * A lambda whose arguments go through adapt() before it runs. It reports its arity (Kotlin's
     * FunctionBase), since it implements several FunctionN interfaces and Kotlin's function-type
     * casts (TypeIntrinsics) would otherwise take the lowest one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final class Lambda implements FunctionBase, Function0, Function1, Function2, Function3, Function4, Function5, Function6 {
        public final Object block;
        private final int arity;

        Lambda(Object block, int arity) {
            this.block = block;
            this.arity = arity;
        }

        @Override public int getArity() { return arity; }

        @Override public Object invoke() { return ((Function0) block).invoke(); }
        @Override public Object invoke(Object p1) { return ((Function1) block).invoke(adapt(p1)); }
        @Override public Object invoke(Object p1, Object p2) {
            return ((Function2) block).invoke(adapt(p1), adapt(p2));
        }
        @Override public Object invoke(Object p1, Object p2, Object p3) {
            return ((Function3) block).invoke(adapt(p1), adapt(p2), adapt(p3));
        }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4) {
            return ((Function4) block).invoke(adapt(p1), adapt(p2), adapt(p3), adapt(p4));
        }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
            return ((Function5) block).invoke(adapt(p1), adapt(p2), adapt(p3), adapt(p4), adapt(p5));
        }
        @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
            return ((Function6) block).invoke(adapt(p1), adapt(p2), adapt(p3), adapt(p4), adapt(p5), adapt(p6));
        }

        @Override public boolean equals(Object other) {
            return other instanceof Lambda && ((Lambda) other).block.equals(block);
        }
        @Override public int hashCode() { return block.hashCode(); }
    }
}

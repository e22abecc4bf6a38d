// Stand-in for a minified name: androidx.compose.foundation.lazy.LazyListScope under the name t1.e_2
// (an interface that extends the real one; n = item with the default mask, o = items). The LazyColumn/LazyRow
// stand-ins (kb.p_2) hand the real list scope to the content as this type; every member hands on to
// it, with item content adapted by standin.compose.Scopes.
package t1;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import java.lang.invoke.MethodHandle;
import standin.compose.Lib;
import standin.compose.Scopes;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface e_2 extends LazyListScope {
    /** LazyListScope.item(key, contentType, content) with the default mask (bit 0 = key, bit 1 = contentType). */
    static void n(LazyListScope scope, Object key, Object content, int defaults) {
        try {
            Holder.ITEM_DEFAULT.invokeExact(scope, key, (Object) null, (Function3) Scopes.lambda(content, 3), defaults | 2, (Object) null);
        } catch (Throwable t) { throw Lib.rethrow(t); }
    }

    /** LazyListScope.items(count, key, contentType, itemContent), the item content adapted. */
    default void o(int count, Function1 key, Function1 contentType, Object itemContent) {
        items(count, key, contentType, (Function4) Scopes.lambda(itemContent, 4));
    }

    /** The library's item with its default mask. */
    final class Holder {
        private Holder() {}

        static final MethodHandle ITEM_DEFAULT = Lib.find(LazyListScope.class, "item$default", void.class,
                LazyListScope.class, Object.class, Object.class, Function3.class, int.class, Object.class);
    }

    /** The list scope as an e_2: itself if it is one, else a delegating wrapper. */
    static e_2 of(LazyListScope real) {
        if (real == null || real instanceof e_2) return (e_2) real;
        return new Ref(real);
    }

    /** A real list scope seen as an e_2: every member hands on to it. */
    final class Ref implements e_2 {
        public final LazyListScope real;

        Ref(LazyListScope real) { this.real = real; }

        @Override public void item(Object key, Object contentType, Function3 content) {
            real.item(key, contentType, (Function3) Scopes.lambda(content, 3));
        }
        @Override public void items(int count, Function1 key, Function1 contentType, Function4 itemContent) {
            real.items(count, key, contentType, (Function4) Scopes.lambda(itemContent, 4));
        }
        @Override public void stickyHeader(Object key, Object contentType, Function4 content) {
            real.stickyHeader(key, contentType, (Function4) Scopes.lambda(content, 4));
        }
        @Override public boolean equals(Object o) { return o instanceof Ref ? real.equals(((Ref) o).real) : real.equals(o); }
        @Override public int hashCode() { return real.hashCode(); }
        @Override public String toString() { return real.toString(); }
    }
}

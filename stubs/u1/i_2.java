// Stand-in for a minified name: androidx.compose.foundation.lazy.grid.LazyGridScope under the name
// u1.i_2 (an interface that extends the real one; o = items(count, key, contentType, itemContent)
// with the span left at its default). Every member hands on to the real grid scope, with item
// content adapted by standin.compose.Scopes.
package u1;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import standin.compose.Scopes;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface i_2 extends LazyGridScope {
    /** items(count, key, span = default, contentType, itemContent). */
    default void o(int count, Function1 key, Function1 contentType, Object itemContent) {
        items(count, key, null, contentType, (Function4) Scopes.lambda(itemContent, 4));
    }

    /** The grid scope as an i_2: itself if it is one, else a delegating wrapper. */
    static i_2 of(LazyGridScope real) {
        if (real == null || real instanceof i_2) return (i_2) real;
        return new Ref(real);
    }

    /** A real grid scope seen as an i_2: every member hands on to it. */
    final class Ref implements i_2 {
        public final LazyGridScope real;

        Ref(LazyGridScope real) { this.real = real; }

        @Override public void item(Object key, Function1 span, Object contentType, Function3 content) {
            real.item(key, span, contentType, (Function3) Scopes.lambda(content, 3));
        }
        @Override public void items(int count, Function1 key, Function2 span, Function1 contentType, Function4 itemContent) {
            real.items(count, key, span, contentType, (Function4) Scopes.lambda(itemContent, 4));
        }
        @Override public void stickyHeader(Object key, Object contentType, Function4 content) {
            real.stickyHeader(key, contentType, (Function4) Scopes.lambda(content, 4));
        }
        @Override public boolean equals(Object o) { return o instanceof Ref ? real.equals(((Ref) o).real) : real.equals(o); }
        @Override public int hashCode() { return real.hashCode(); }
        @Override public String toString() { return real.toString(); }
    }
}

// Stand-in for a made-up name: androidx.compose.foundation.lazy.LazyListScope under the name
// lazylist.LazyListBuilder (an interface that extends the real one through t1.e_2; itemDefault = item
// with the default mask, as t1.e_2.n; itemsDefault = items with key and contentType left out; items
// is the real member). of() gives a real list scope this
// type, handing every member on to it with item content adapted as t1.e_2 does.
package lazylist;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface LazyListBuilder extends t1.e_2 {
    /** LazyListScope.item(key, contentType, content) with the default mask (bit 0 = key, bit 1 = contentType). */
    static void itemDefault(LazyListScope scope, Object key, Object content, int defaults) {
        t1.e_2.n(scope, key, content, defaults);
    }

    /** LazyListScope.items(count, itemContent) with key and contentType left out (no key, null type). */
    static void itemsDefault(LazyListScope scope, int count, Object itemContent) {
        scope.items(count, null, (Function1) index -> null, (Function4) standin.compose.Scopes.lambda(itemContent, 4));
    }

    /** The list scope as a LazyListBuilder: itself if it is one, else a delegating wrapper. */
    static LazyListBuilder of(LazyListScope real) {
        if (real == null || real instanceof LazyListBuilder) return (LazyListBuilder) real;
        return new Ref(t1.e_2.of(real));
    }

    /** A real list scope seen as a LazyListBuilder: every member hands on to it. */
    final class Ref implements LazyListBuilder {
        public final t1.e_2 real;

        Ref(t1.e_2 real) { this.real = real; }

        @Override public void item(Object key, Object contentType, Function3 content) {
            real.item(key, contentType, content);
        }
        @Override public void items(int count, Function1 key, Function1 contentType, Function4 itemContent) {
            real.items(count, key, contentType, itemContent);
        }
        @Override public void stickyHeader(Object key, Object contentType, Function4 content) {
            real.stickyHeader(key, contentType, content);
        }
        @Override public boolean equals(Object o) { return o instanceof Ref ? real.equals(((Ref) o).real) : real.equals(o); }
        @Override public int hashCode() { return real.hashCode(); }
        @Override public String toString() { return real.toString(); }
    }
}

// Stand-in for a minified name: kotlinx.coroutines.CoroutineScope under the name ug.w_2.
// of() gives an ug.w_2 view of a real scope (its coroutineContext is the real one).
package ug;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface w_2 extends CoroutineScope {

    /** The scope itself when it already is an ug.w_2, else a view of it with the same coroutineContext. */
    static w_2 of(CoroutineScope scope) {
        if (scope == null || scope instanceof w_2) {
            return (w_2) scope;
        }
        return new Of(scope);
    }

    /** An ug.w_2 view of a real scope. */
    final class Of implements w_2 {
        public final CoroutineScope real;

        Of(CoroutineScope real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            return real.getCoroutineContext();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}

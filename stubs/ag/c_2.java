// Stand-in for a minified name: kotlin.coroutines.Continuation under the name ag.c_2.
// of() lets a real continuation pass where the decompiled code asks for ag.c_2 (it hands every call on).
package ag;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface c_2 extends Continuation<Object> {

    /** The continuation itself when it already is an ag.c_2, else a view of it that hands every call on. */
    @SuppressWarnings("unchecked")
    static c_2 of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof c_2) {
            return (c_2) continuation;
        }
        return new Of((Continuation<Object>) continuation);
    }

    /** An ag.c_2 view of a real continuation. */
    final class Of implements c_2 {
        public final Continuation<Object> real;

        Of(Continuation<Object> real) {
            this.real = real;
        }

        @Override
        public CoroutineContext getContext() {
            return real.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            real.resumeWith(result);
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}

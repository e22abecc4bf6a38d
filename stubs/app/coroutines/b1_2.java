// Stand-in for a minified name: an R8-merged java.lang.ThreadLocal subclass chosen by kind. Kind 7
// is kotlin.random.FallbackThreadLocalRandom's per-thread java.util.Random (initialValue gives a
// new Random); other kinds start empty.
package app.coroutines;

import java.util.Random;

public final class b1_2 extends ThreadLocal<Object> {
    public final int kind;

    public b1_2(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        return kind == 7 ? new Random() : null;
    }
}

/*
 * Holds the handle P and a cleaner Q obtained in the constructor, and calls Q.clean on close. R
 * marks that close has run, and S is a counter that starts at 1.
 */
package io.livekit.uniffi;

import gi.b0_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class s0_2 implements AutoCloseable {
    public final AtomicBoolean R = new AtomicBoolean(false);
    public final gi.s0_2 Q;
    public final long P;
    public final AtomicLong S = new AtomicLong(1);

    public s0_2(long handle) {
        this.P = handle;
        UniffiLib companion = UniffiLib.INSTANCE;
        this.Q = UniffiLib.getCleaner().a(this, new b0_2(handle, 9));
    }

    @Override // java.lang.AutoCloseable
    public final synchronized void close() {
        // compareAndSet lets only the first close decrement S, so a repeated close can't bring it
        // to 0 again.
        if (this.R.compareAndSet(false, true) && this.S.decrementAndGet() == 0) {
            gi.s0_2 uniffiCleaner = this.Q;
            if (uniffiCleaner != null) {
                uniffiCleaner.clean();
            }
        }
    }
}

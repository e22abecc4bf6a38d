package io.livekit.uniffi;

import gi.b0_2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Wraps the native handle of an incoming byte stream's reader, registered with the cleaner at
 * construction (b0_2 kind 3 frees it), as s0_2 does for a text stream's reader.
 */
public final class ByteStreamReader implements AutoCloseable {
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final gi.s0_2 cleaner;
    public final long handle;
    public final AtomicLong callCounter = new AtomicLong(1);

    public ByteStreamReader(long handle) {
        this.handle = handle;
        this.cleaner = UniffiLib.getCleaner().a(this, new b0_2(handle, 3));
    }

    @Override
    public final synchronized void close() {
        if (this.destroyed.compareAndSet(false, true) && this.callCounter.decrementAndGet() == 0) {
            gi.s0_2 uniffiCleaner = this.cleaner;
            if (uniffiCleaner != null) {
                uniffiCleaner.clean();
            }
        }
    }
}

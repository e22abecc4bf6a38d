/*
 * Wraps a native encryption provider handle with the same counting scheme as DecryptionProvider.
 * refCount starts at 1, each encrypt call holds one extra reference, close releases the owner's
 * one once, and the decrement that reaches zero calls clean(). encrypt lowers the bytes with
 * ByteArrayConverter, calls the native method on a cloned handle and checks the status with the
 * DatatrackException converter. It then lifts the returned buffer through
 * EncryptedPayloadConverter.
 */
package uniffi.livekit_datatrack;

import a7.e_2;

import app.datatrack.DatatrackException;

import b7.UniffiInternalError;

import gi.b0_2;
import gi.c0_2;
import gi.e0_2;
import gi.f0_2;
import gi.s0_2;

import uniffi.livekit_common.ByteArrayConverter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class EncryptionProvider implements AutoCloseable, e0_2 {
    public final long handle;
    public final s0_2 cleaner;
    /**
     * Set only by the first close, so repeated close calls decrement refCount once.
     */
    public final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    public final AtomicLong refCount = new AtomicLong(1L);

    public EncryptionProvider(long handle) {
        this.handle = handle;
        this.cleaner = ((f0_2) UniffiLib.handleMap.getValue()).a(this,
                new b0_2(handle, 1));
    }

    public final long cloneHandle() {
        // A zero handle throws before any native call is made.
        if (handle == 0) {
            throw new UniffiInternalError("uniffiCloneHandle() called on NoHandle object");
        }
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long result = UniffiLib.INSTANCE.uniffi_livekit_datatrack_fn_clone_encryptionprovider(handle, status);
        RustCallHelper.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return result;
    }

    @Override
    public final synchronized void close() {
        if (wasDestroyed.compareAndSet(false, true) && refCount.decrementAndGet() == 0L) {
            if (cleaner != null) {
                cleaner.clean();
            }
        }
    }
    @Override
    public final c0_2 encrypt(byte[] bytes) {
        s0_2 cleaner = this.cleaner;
        while (true) {
            AtomicLong current = this.refCount;
            long value = current.get();
            // Zero means the handle is already released: the call throws IllegalStateException.
            if (value == 0) {
                e_2.i(EncryptionProvider.class.getSimpleName() + " object has already been destroyed");
                return null;
            }
            // Stopping at Long.MAX_VALUE keeps value + 1 from wrapping to a negative count.
            if (value == Long.MAX_VALUE) {
                e_2.i(EncryptionProvider.class.getSimpleName() + " call counter would overflow");
                return null;
            }
            // Holding a reference keeps the native handle alive for the duration of the call.
            if (current.compareAndSet(value, value + 1L)) {
                RustBuffer.ByValue out;
                try {
                    long handle = cloneHandle();
                    EncryptionResultLifter errorLifter = DatatrackException.converter;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // The bytes are lowered inside the try, so a failure there still releases this
                    // call's reference.
                    out = UniffiLib.INSTANCE.uniffi_livekit_datatrack_fn_method_encryptionprovider_encrypt(handle,
                            ByteArrayConverter.INSTANCE.lowerBytes(bytes), status);
                    RustCallHelper.checkCallStatus(errorLifter, status);
                } finally {
                    if (refCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // Lifting happens after the reference is released; it uses only the returned
                // buffer, not the handle.
                return (c0_2) FfiConverterUtils.lift(EncryptedPayloadConverter.INSTANCE, out);
            }
        }
    }
}

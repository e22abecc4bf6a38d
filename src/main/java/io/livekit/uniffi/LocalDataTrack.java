/*
 * Wraps a native local data track handle so that frames can be pushed into it. The constructor
 * takes an existing handle and registers a cleaner for it. The push method raises callCounter,
 * clones the handle, lowers the frame and calls the native try-push, while close drops the owner's
 * count. The cleaner runs when the count reaches 0, which happens only after close and after any
 * push in progress has finished.
 */
package io.livekit.uniffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import gi.b0_2;
import gi.s0_2;
import app.datatrack2.DataTrackFrame;
import a7.e_2;
import b7.UniffiInternalError;

public final class LocalDataTrack
implements AutoCloseable {

    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the owner; close removes that 1 only once, guarded by destroyed.
     */
    public final AtomicLong callCounter = new AtomicLong(1);
    public final s0_2 cleaner;

    @Override
    public final synchronized void close() {
        if (destroyed.compareAndSet(false, true)) {
            if (callCounter.decrementAndGet() == 0L) {
                if (cleaner != null) {
                    cleaner.clean();
                }
            }
        }
    }

    public final long handle;

    /**
     * Takes a handle that was already created; the cleanup closure is built from that handle and
     * 5.
     */
    public LocalDataTrack(
        long handle
    ) {
        super();
        this.handle = handle;
        b0_2 action = new b0_2(handle, 5);
        this.cleaner = UniffiLib.getCleaner().a(this, action);
    }

    /**
     * Does the same native clone as DataTrackManager.cloneHandle, but declares no checked
     * exception. UniffiInternalError and any status error are rethrown unchanged through
     * sneakyThrow.
     */
    public long cloneHandle() {
        try {
            long handle;
            if ((handle = this.handle) == 0L) {
                throw new UniffiInternalError("uniffiCloneHandle() called on NoHandle object");
            }

            var status = new UniffiRustCallStatus();
            var returnValue = UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_clone_localdatatrack(handle, status);
            RustCallHelper.checkCallStatus(t0_2.a, status);
            return returnValue;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public void push(DataTrackFrame frame) {
        // Captured once, because the finally block may need to run the cleaner after the count
        // reaches 0.
        s0_2 cleaner = this.cleaner;
        // The call counter keeps the native handle alive while the call is running.
        do {
            long initial = callCounter.get();
            // 0 means the track is closed and no calls are left: the push throws
            // IllegalStateException.
            if (initial == 0L) {
                e_2.i(LocalDataTrack.class.getSimpleName().concat(" object has already been destroyed"));
                return;
            }

            if (initial == Long.MAX_VALUE) {
                e_2.i(LocalDataTrack.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }

            // The count is at least 2 during the push, so a concurrent close cannot bring it to 0
            // mid-call.
            long replacement = initial + 1L;
            if (callCounter.compareAndSet(initial, replacement)) {
                try {
                    long handle = cloneHandle();
                    PushFrameErrorLifter ffiLifter = PushFrameErrorLifter.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // FfiConverterPayload lowers the frame, and PushFrameErrorLifter lifts a
                    // failed status into r0_2 through TwoKindErrorConverter.
                    UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_localdatatrack_try_push(handle, FfiCodec.lower(FfiConverterPayload.INSTANCE, frame), status);
                    RustCallHelper.checkCallStatus(ffiLifter, status);
                } finally {
                    // Runs even if the clone or the push throws, so the count stays balanced. If
                    // close ran meanwhile, this decrement may be the one that triggers cleanup.
                    initial = callCounter.decrementAndGet();
                    if (initial == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                return;
            }
        } while (true);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast lets any
        // Throwable escape. The method never returns normally; the caller's throw exists only to
        // satisfy the compiler.
        throw (T) thrown;
    }
}

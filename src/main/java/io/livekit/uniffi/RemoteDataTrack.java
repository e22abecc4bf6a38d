/*
 * Wraps a native remote data track handle and guards its lifetime with a call counter. The counter
 * starts at 1 for the wrapper itself. Each method raises it before using the handle and lowers it
 * afterwards, and close drops that initial 1 once. Whichever decrement reaches 0 runs the cleaner
 * registered in the constructor, so a close during an in-flight call delays release until that
 * call returns. Each native call receives a fresh clone of the handle from cloneHandle.
 */
package io.livekit.uniffi;

import kotlin.coroutines.Continuation;
import gi.b0_2;
import app.datatrack2.DataTrackInfo;
import app.datatrack2.RustFutureCompleteFunction;
import app.datatrack2.RustFutureFreeFunction;
import app.datatrack2.RustFuturePollFunction;
import app.datatrack2.SubscribeOptions;
import gi.s0_2;
import b7.UniffiInternalError;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import a7.e_2;

public final class RemoteDataTrack implements AutoCloseable {

    /**
     * A handle of 0 marks an object without a native counterpart, and cloneHandle refuses it.
     */
    public final long handle;
    public final s0_2 cleaner;

    public RemoteDataTrack(long handle) {
        this.handle = handle;
        this.cleaner = UniffiLib.getCleaner().a(this, new b0_2(handle, 7));
    }

    /**
     * close sets this so that the counter's initial reference is released only once.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final AtomicLong callCounter = new AtomicLong(1L);

    public final long cloneHandle() {
        try {
            if (handle == 0L) {
                throw new UniffiInternalError("uniffiCloneHandle() called on NoHandle object");
            } else {
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                long _result = UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_clone_remotedatatrack(handle, status);
                RustCallHelper.checkCallStatus(t0_2.a, status);
                return _result;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the caught Throwable unchanged, so callers see the original
            // exception type.
            throw sneakyThrow(undeclared);
        }
    }

    public final DataTrackInfo getInfo() {
        s0_2 cleaner = this.cleaner;
        while (true) {
            long callCount = this.callCounter.get();
            // A count of 0 means the handle was already released, so the loop exits to the
            // destroyed path.
            if (callCount == 0L) {
                break;
            }
            // Stops before the count would pass Long.MAX_VALUE: IllegalStateException is thrown.
            if (callCount == Long.MAX_VALUE) {
                e_2.i(RemoteDataTrack.class.getSimpleName() + " call counter would overflow");
                return null;
            }
            // The compare-and-set fails and retries when another thread changed the count in
            // between. Since a count of 0 exits above, a released object is never counted up
            // again.
            if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                RustBuffer.ByValue _retval;
                try {
                    long clonedHandle = this.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    _retval = UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_remotedatatrack_info(
                            clonedHandle,
                            status
                    );
                    RustCallHelper.checkCallStatus(t0_2.a, status);
                } finally {
                    // If close ran during the call, this decrement is the one that reaches 0 and
                    // runs the cleaner. For example, one call in flight makes the count 2, close
                    // lowers it to 1, and this line brings it to 0.
                    if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // The returned buffer is decoded after the counter is released.
                // FfiConverterTrackInfo supplies the read that rebuilds the DataTrackInfo.
                return (DataTrackInfo) FfiCodec.lift(FfiConverterTrackInfo.INSTANCE, _retval);
            }
        }
        e_2.i(RemoteDataTrack.class.getSimpleName() + " object has already been destroyed");
        return null;
    }

    public final Object subscribe(SubscribeOptions options, Continuation continuation) {
        s0_2 cleaner = this.cleaner;
        while (true) {
            long callCount = this.callCounter.get();
            if (callCount == 0L) {
                break;
            }
            if (callCount == Long.MAX_VALUE) {
                e_2.i(RemoteDataTrack.class.getSimpleName() + " call counter would overflow");
                return null;
            }
            if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                long future;
                try {
                    long clonedHandle = this.cloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_remotedatatrack_subscribe_with_options(
                            clonedHandle,
                            FfiCodec.lower(t_2.a, options)
                    );
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // The counter covers only starting the native future. Polling, completion and
                // freeing happen in rustCallAsync after the decrement, with SubscribeErrorHandler
                // mapping failures, and the result resolves through the continuation.
                return RustCallHelper.INSTANCE.rustCallAsync(
                        future,
                        RustFuturePollFunction.pollU64Second,
                        RustFutureCompleteFunction.completeU64Second,
                        RustFutureFreeFunction.freeU64Second,
                        RustFutureFreeFunction.createFutureResultSecond,
                        SubscribeErrorHandler.INSTANCE,
                        continuation
                );
            }
        }
        e_2.i(RemoteDataTrack.class.getSimpleName() + " object has already been destroyed");
        return null;
    }

    @Override
    public final synchronized void close() {
        // A repeated close returns here, so the initial reference is never dropped twice.
        if (!this.destroyed.compareAndSet(false, true)) {
            return;
        }
        if (this.callCounter.decrementAndGet() == 0) {
            s0_2 cleaner = this.cleaner;
            if (cleaner != null) {
                cleaner.clean();
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

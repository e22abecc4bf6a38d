/*
 * Wraps a native data-track manager handle and forwards each operation to UniffiLib. The
 * constructor creates the native object from a logger handle and an optional encryptor, stores the
 * returned handle and registers a cleaner for it. Each method follows the same steps: raise
 * callCounter, get a fresh handle from cloneHandle, make the native call, then lower the counter
 * in a finally block. The close method lowers the counter once for the owner. Whichever step
 * brings the counter to 0 runs the cleaner, so cleanup waits until close has run and every call
 * already in progress has finished.
 */
package io.livekit.uniffi;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import gi.e0_2;
import app.datatrack.HandleMap;
import gi.b0_2;
import kotlin.coroutines.Continuation;
import gi.s0_2;
import datatrack.DataTrackManagerApi;
import app.datatrack2.DataTrackOptions;
import datatrack.HandleSource;
import app.datatrack2.RustFutureCompleteFunction;
import app.datatrack2.RustFutureFreeFunction;
import app.datatrack2.RustFuturePollFunction;
import b7.UniffiInternalError;
import a7.e_2;

public final class DataTrackManager
implements AutoCloseable,
DataTrackManagerApi {

    /**
     * Makes sure close lowers callCounter at most once; a second or concurrent close after the
     * first does nothing.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the owner's reference, and each running call adds 1. Example: with one call
     * in flight the count is 2, close drops it to 1, and the call's finally block drops it to 0
     * and runs the cleaner.
     */
    public final AtomicLong callCounter = new AtomicLong(1);
    /**
     * Its clean() runs when callCounter reaches 0. Once the count is 0, every method refuses to
     * raise it, so the count reaches 0 at most once.
     */
    public final s0_2 cleaner;

    @Override
    public final synchronized void close() {
        // Only the first close gets past this compareAndSet and drops the owner's reference.
        if (destroyed.compareAndSet(false, true)) {
            // If calls are still running, the count stays above 0 here, and the last call to
            // finish runs the cleaner instead.
            if (callCounter.decrementAndGet() == 0L) {
                if (cleaner != null) {
                    cleaner.clean();
                }
            }
        }
    }

    /**
     * Set once by the constructor from the native return value; cloneHandle treats 0 as having no
     * handle.
     */
    public final long handle;

    /**
     * Asks the native side for a new handle to the same object. Every method call passes this
     * clone and never this.handle itself; a failed status is raised by checkCallStatus with
     * t0_2.a.
     */
    public long cloneHandle()
    throws UniffiInternalError {
        long handle;
        if ((handle = this.handle) == 0L) {
            throw new UniffiInternalError("uniffiCloneHandle() called on NoHandle object");
        }

        var status = new UniffiRustCallStatus();
        var returnValue = UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_clone_localdatatrackmanager(handle, status);
        RustCallHelper.checkCallStatus(t0_2.a, status);
        return returnValue;
    }

    /**
     * Passes the bytes of an SFU publish response to the native manager, and checks the status
     * with SfuCallErrorHandler.
     */
    public void handleSfuPublishResponse(byte[] response)
    throws UniffiInternalError {
        s0_2 cleaner = this.cleaner;
        // Another thread can change the counter between get and compareAndSet. When that happens
        // the compareAndSet fails and the loop re-reads the count and tries again.
        do {
            long initial = callCounter.get();
            // The manager is closed and idle, so the call fails with IllegalStateException.
            if (initial == 0L) {
                e_2.i(DataTrackManager.class.getSimpleName().concat(" object has already been destroyed"));
                return;
            }

            // The count cannot be raised any further, so the call fails instead of wrapping around.
            if (initial == Long.MAX_VALUE) {
                e_2.i(DataTrackManager.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }

            // The count is at least 1 here, so during the call it is at least 2. A concurrent
            // close can only bring it down to 1, so the cleaner cannot run mid-call.
            long replacement = initial + 1L;
            if (callCounter.compareAndSet(initial, replacement)) {
                try {
                    long handle = cloneHandle();
                    SfuCallErrorHandler errorHandler = SfuCallErrorHandler.INSTANCE;
                    FfiConverterByteArray ffiConverter = FfiConverterByteArray.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // FfiConverterByteArray lowers the response as a 4-byte length plus the bytes,
                    // for example 7 bytes for a 3-byte response.
                    UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_localdatatrackmanager_handle_sfu_publish_response(handle, FfiCodec.lower(ffiConverter, response), status);
                    RustCallHelper.checkCallStatus(errorHandler, status);
                } finally {
                    // Runs even when cloneHandle or the native call throws, which keeps the count
                    // balanced. If close ran during the call, this decrement may be the one that
                    // reaches 0.
                    initial = callCounter.decrementAndGet();
                    if (initial == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                return;
            }
        } while (true);
    }

    /**
     * Uses the same counted-call steps as handleSfuPublishResponse, for an SFU request response.
     */
    public void handleSfuRequestResponse(byte[] rquest)
    throws UniffiInternalError {
        s0_2 cleaner = this.cleaner;
        do {
            long initial = callCounter.get();
            if (initial == 0L) {
                e_2.i(DataTrackManager.class.getSimpleName().concat(" object has already been destroyed"));
                return;
            }

            if (initial == Long.MAX_VALUE) {
                e_2.i(DataTrackManager.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }

            long replacement = initial + 1L;
            if (callCounter.compareAndSet(initial, replacement)) {
                try {
                    long handle = cloneHandle();
                    SfuCallErrorHandler errorHandler = SfuCallErrorHandler.INSTANCE;
                    FfiConverterByteArray ffiConverter = FfiConverterByteArray.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_localdatatrackmanager_handle_sfu_request_response(handle, FfiCodec.lower(ffiConverter, rquest), status);
                    RustCallHelper.checkCallStatus(errorHandler, status);
                } finally {
                    initial = callCounter.decrementAndGet();
                    if (initial == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                return;
            }
        } while (true);
    }

    /**
     * Starts a native future and awaits it through the continuation. Throws
     * IllegalStateException without starting it if the manager is closed.
     */
    public Object publishResponsesForSyncState(Continuation continuation)
    throws UniffiInternalError {
        s0_2 cleaner = this.cleaner;
        t0_2 ffiLift = t0_2.a;
        do {
            long initial = callCounter.get();
            if (initial == 0L) {
                e_2.i(DataTrackManager.class.getSimpleName().concat(" object has already been destroyed"));
                // If e_2.i returns, the method returns null without starting a future.
                return null;
            }

            if (initial == Long.MAX_VALUE) {
                e_2.i(DataTrackManager.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }

            long replacement = initial + 1L;
            if (callCounter.compareAndSet(initial, replacement)) {
                long returnValue;
                try {
                    long handle = cloneHandle();
                    // The native call returns a long future handle and takes no status;
                    // rustCallAsync polls, completes and frees that future.
                    returnValue = UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_localdatatrackmanager_publish_responses_for_sync_state(handle);
                } finally {
                    // The counter is released once the future handle exists, before the await in
                    // rustCallAsync, so the await is not covered by callCounter.
                    initial = callCounter.decrementAndGet();
                    if (initial == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // The poll, complete and free functions handle a RustBuffer result; LiftListFn and
                // t0_2.a are passed along for lifting the value.
                RustFuturePollFunction pollReturnType2 = RustFuturePollFunction.pollRustBufferSecond;
                RustFutureCompleteBufferFn completeReturnType = RustFutureCompleteBufferFn.INSTANCE;
                RustFutureFreeFunction freeReturnType = RustFutureFreeFunction.freeRustBufferSecond;
                return RustCallHelper.INSTANCE.rustCallAsync(returnValue, pollReturnType2, completeReturnType, freeReturnType, LiftListFn.INSTANCE, ffiLift, continuation);
            }
        } while (true);
    }

    /**
     * Lowers the options, starts the native publish future and awaits a value lifted by
     * FfiConverterDataTrackValue. Throws IllegalStateException if the manager is closed.
     */
    public Object publishTrack(DataTrackOptions options, Continuation continuation)
    throws UniffiInternalError {
        s0_2 cleaner = this.cleaner;
        do {
            long initial = callCounter.get();
            if (initial == 0L) {
                e_2.i(DataTrackManager.class.getSimpleName().concat(" object has already been destroyed"));
                return null;
            }

            if (initial == Long.MAX_VALUE) {
                e_2.i(DataTrackManager.class.getSimpleName().concat(" call counter would overflow"));
                return null;
            }

            long replacement = initial + 1L;
            if (callCounter.compareAndSet(initial, replacement)) {
                RustFuturePollFunction pollReturnType;
                long returnValue;
                try {
                    long handle = cloneHandle();
                    r_2 ffiConverter = r_2.a;
                    // The options are lowered with r_2.a into a RustBuffer that goes to the native
                    // publish call, which returns a future handle.
                    returnValue = UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_localdatatrackmanager_publish_track(handle, FfiCodec.lower(ffiConverter, options));
                } finally {
                    // As in publishResponsesForSyncState, the count drops before the future is
                    // awaited.
                    initial = callCounter.decrementAndGet();
                    if (initial == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // The u64 poll, complete and free variants drive the future,
                // createFutureResultFirst is passed in the fifth position, and
                // FfiConverterDataTrackValue lifts the result.
                pollReturnType = RustFuturePollFunction.pollU64First;
                RustFutureCompleteFunction completeReturnType = RustFutureCompleteFunction.completeU64First;
                RustFutureFreeFunction freeReturnType = RustFutureFreeFunction.freeU64First;
                RustFutureFreeFunction errorHandlerMaker = RustFutureFreeFunction.createFutureResultFirst;
                return RustCallHelper.INSTANCE.rustCallAsync(returnValue, pollReturnType, completeReturnType, freeReturnType, errorHandlerMaker, FfiConverterDataTrackValue.INSTANCE, continuation);
            }
        } while (true);
    }

    /**
     * Takes no arguments; the same counted-call steps apply, and the status is checked with
     * t0_2.a.
     */
    public void republishTracks()
    throws UniffiInternalError {
        s0_2 cleaner = this.cleaner;
        t0_2 lift = t0_2.a;
        do {
            long initial = callCounter.get();
            if (initial == 0L) {
                e_2.i(DataTrackManager.class.getSimpleName().concat(" object has already been destroyed"));
                return;
            }

            if (initial == Long.MAX_VALUE) {
                e_2.i(DataTrackManager.class.getSimpleName().concat(" call counter would overflow"));
                return;
            }

            long replacement = initial + 1L;
            if (callCounter.compareAndSet(initial, replacement)) {
                try {
                    long handle = cloneHandle();
                    t0_2 errorHandler = lift;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_localdatatrackmanager_republish_tracks(handle, status);
                    RustCallHelper.checkCallStatus(errorHandler, status);
                } finally {
                    initial = callCounter.decrementAndGet();
                    if (initial == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                return;
            }
        } while (true);
    }

    /**
     * Creates the native manager; the encryptor may be null, which
     * FfiConverterOptionalLocalDataTrack lowers to a single 0 byte.
     */
    public DataTrackManager(HandleSource logger, e0_2 encryptor) {
        super();
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib library = UniffiLib.INSTANCE;
        HandleMap handleMap = w_2.a;
        FfiConverterOptionalLocalDataTrack ffiConverter = FfiConverterOptionalLocalDataTrack.INSTANCE;
        // Native-backed objects pass their own handle; other implementations are registered in the handle map.
        long returnValue = library.uniffi_livekit_uniffi_fn_constructor_localdatatrackmanager_new(logger instanceof NativeHandle ? ((NativeHandle) logger).getHandle() : handleMap.insert(logger), FfiCodec.lower(ffiConverter, encryptor), status);
        // The status is checked before the handle is stored, so a failed creation throws out of
        // the constructor before any cleaner is registered.
        RustCallHelper.checkCallStatus(t0_2.a, status);
        this.handle = returnValue;
        // The cleanup closure is built from the handle value, and the object registered for it
        // becomes this.cleaner, used by close and the call paths.
        b0_2 closure = new b0_2(handle, 6);
        this.cleaner = UniffiLib.getCleaner().a(this, closure);
    }
}

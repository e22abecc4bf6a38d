/*
 * Owns a native remote data track manager and forwards incoming signalling and packet data to it.
 * The constructor creates the native object from a participant registry and a decryptor, then
 * registers a cleaner for the resulting handle. Every forwarding method follows the same pattern:
 * it raises the call counter with a compare-and-set loop, clones the handle, lowers the arguments
 * into RustBuffers, calls native code, checks the status and decrements. close drops the counter's
 * initial 1, and whichever decrement reaches 0 runs the cleaner. The forwarding methods return
 * nothing, so outcomes reach the caller only as thrown errors.
 */
package io.livekit.uniffi;

import gi.a0_2;
import app.datatrack.HandleMap;
import gi.b0_2;
import app.datatrack2.RemoteDataTrackManagerApi;
import app.datatrack2.RemoteParticipantRegistry;
import gi.s0_2;
import b7.UniffiInternalError;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import a7.e_2;
import kotlin.text.Charsets;
import uniffi.livekit_common.ByteArrayConverter;

public final class RemoteDataTrackManager implements AutoCloseable, RemoteDataTrackManagerApi {

    public final long handle;
    public final s0_2 cleaner;

    public RemoteDataTrackManager(RemoteParticipantRegistry registry, a0_2 decryptor) {
        // The status is checked before the handle is stored, so a failed construction throws and
        // registers no cleaner.
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        UniffiLib lib = UniffiLib.INSTANCE;
        // The shared handle map is fetched up front but is used only when the registry is not a
        // RemoteParticipantRegistryBase.
        HandleMap handleMap = RemoteDataTrackHandleMap.handleMap;
        // A registry that already has a native handle passes a clone of it. Any other
        // implementation is first inserted into the handle map, and the map handle is passed
        // instead.
        long lower = lib.uniffi_livekit_uniffi_fn_constructor_remotedatatrackmanager_new(
                registry instanceof RemoteParticipantRegistryBase
                        ? ((RemoteParticipantRegistryBase) registry).cloneHandle()
                        : handleMap.insert(registry),
                FfiCodec.lower(FfiConverterOptionalHandle.INSTANCE, decryptor),
                status
        );
        RustCallHelper.checkCallStatus(t0_2.a, status);
        this.handle = lower;
        // The cleaner action is built from the handle value alone, not from this wrapper.
        this.cleaner = UniffiLib.getCleaner().a(this, new b0_2(this.handle, 8));
    }

    /**
     * The counter starts at 1 for the wrapper's own reference, and each running call adds one
     * more.
     */
    public final AtomicBoolean destroyed = new AtomicBoolean(false);
    public final AtomicLong callCounter = new AtomicLong(1L);

    public final long cloneHandle() throws UniffiInternalError {
        // A zero handle has no native object to clone, so this throws instead of calling native
        // code.
        if (handle == 0) {
            throw new UniffiInternalError("uniffiCloneHandle() called on NoHandle object");
        } else {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long _result = UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_clone_remotedatatrackmanager(handle, status);
            RustCallHelper.checkCallStatus(t0_2.a, status);
            return _result;
        }
    }

    /**
     * Errors from this call go through UnexpectedCallErrorHandler, while the SFU and
     * subscriber-handle methods use SfuCallErrorHandler.
     */
    public final void handlePacketReceived(byte[] data) throws UniffiInternalError {
        s0_2 cleaner = this.cleaner;
        while (true) {
            long callCount = this.callCounter.get();
            // Zero means close has already released the object, and the loop falls through to the
            // destroyed path.
            if (callCount == 0L) {
                break;
            }
            // Refusing at Long.MAX_VALUE keeps the increment below from wrapping to a negative
            // count.
            if (callCount == Long.MAX_VALUE) {
                e_2.i(RemoteDataTrackManager.class.getSimpleName() + " call counter would overflow");
                // On overflow or after close() the packet is dropped with IllegalStateException.
                return;
            }
            // If another thread moved the count since it was read, the compare-and-set fails and
            // the loop reads it again.
            if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                try {
                    long clonedHandle = this.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // Packet bytes are lowered through ByteArrayConverter.lowerBytes, whereas the
                    // other methods use FfiCodec with FfiConverterByteArray.
                    UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_handle_packet_received(
                            clonedHandle,
                            ByteArrayConverter.INSTANCE.lowerBytes(data),
                            status
                    );
                    RustCallHelper.checkCallStatus(t0_2.a, status);
                } finally {
                    // Releasing in finally keeps the count balanced even when cloneHandle or the
                    // status check throws. If close ran meanwhile, this decrement reaches 0 and
                    // runs the cleaner.
                    if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                return;
            }
        }
        e_2.i(RemoteDataTrackManager.class.getSimpleName() + " object has already been destroyed");
    }

    @Override
    public final synchronized void close() {
        // Only the first close gets past this check. Together with synchronized, the
        // compare-and-set keeps the initial reference from being dropped twice.
        if (!this.destroyed.compareAndSet(false, true)) {
            return;
        }
        // For example, with two calls in flight the count is 3. close lowers it to 2, and the last
        // call to finish brings it to 0 and cleans up.
        if (this.callCounter.decrementAndGet() == 0L) {
            s0_2 cleaner = this.cleaner;
            if (cleaner != null) {
                cleaner.clean();
            }
        }
    }

    /**
     * Failures are reported through SfuCallErrorHandler rather than the unexpected-error
     * handler.
     */
    public final void handleSfuJoinResponse(byte[] data) throws UniffiInternalError {
        s0_2 cleaner = this.cleaner;
        while (true) {
            long callCount = this.callCounter.get();
            if (callCount == 0L) {
                break;
            }
            if (callCount == Long.MAX_VALUE) {
                e_2.i(RemoteDataTrackManager.class.getSimpleName() + " call counter would overflow");
                return;
            }
            if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                try {
                    long clonedHandle = this.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_handle_sfu_join_response(
                            clonedHandle,
                            FfiCodec.lower(FfiConverterByteArray.INSTANCE, data),
                            status
                    );
                    RustCallHelper.checkCallStatus(SfuCallErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // Returning after one successful compare-and-set means each call reaches native
                // code at most once.
                return;
            }
        }
        e_2.i(RemoteDataTrackManager.class.getSimpleName() + " object has already been destroyed");
    }

    /**
     * Lowers the data with FfiConverterByteArray and encodes sid by hand into a newly allocated
     * RustBuffer that holds only its UTF-8 bytes, with no length prefix.
     */
    public final void handleSfuParticipantUpdate(byte[] data, String sid) throws UniffiInternalError, CharacterCodingException {
        s0_2 cleaner = this.cleaner;
        while (true) {
            long callCount = this.callCounter.get();
            if (callCount == 0L) {
                break;
            }
            if (callCount == Long.MAX_VALUE) {
                e_2.i(RemoteDataTrackManager.class.getSimpleName() + " call counter would overflow");
                return;
            }
            if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                try {
                    long clonedHandle = this.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    RustBuffer.ByValue lower = FfiCodec.lower(FfiConverterByteArray.INSTANCE, data);
                    Charset charset = Charsets.UTF_8;
                    CharsetEncoder charSet = charset.newEncoder();
                    // REPORT makes a malformed sid, such as one with an unpaired surrogate, throw
                    // CharacterCodingException instead of being replaced.
                    charSet.onMalformedInput(CodingErrorAction.REPORT);
                    ByteBuffer endChar = charSet.encode(CharBuffer.wrap(sid));
                    endChar.getClass();
                    RustBufferHelper companion = RustBuffer.Companion;
                    // The buffer is allocated at exactly the encoded byte count, so the put copies
                    // every encoded byte; an ASCII sid of 5 chars needs 5 bytes.
                    long capacity = endChar.limit();
                    companion.getClass();
                    final RustBuffer.ByValue _rbuf = RustBufferHelper.alloc(capacity);
                    ByteBuffer asBuffer = _rbuf.asByteBuffer();
                    // A null view from asByteBuffer throws NullPointerException here, before
                    // anything is copied.
                    asBuffer.getClass();
                    asBuffer.put(endChar);
                    lib.uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_handle_sfu_participant_update(
                            clonedHandle,
                            lower,
                            _rbuf,
                            status
                    );
                    RustCallHelper.checkCallStatus(SfuCallErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                return;
            }
        }
        e_2.i(RemoteDataTrackManager.class.getSimpleName() + " object has already been destroyed");
    }

    /**
     * Failures are reported through SfuCallErrorHandler.
     */
    public final void handleSubscriberHandles(byte[] data) throws UniffiInternalError {
        s0_2 cleaner = this.cleaner;
        while (true) {
            long callCount = this.callCounter.get();
            if (callCount == 0L) {
                break;
            }
            if (callCount == Long.MAX_VALUE) {
                e_2.i(RemoteDataTrackManager.class.getSimpleName() + " call counter would overflow");
                return;
            }
            if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                try {
                    long clonedHandle = this.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_handle_subscriber_handles(
                            clonedHandle,
                            FfiCodec.lower(FfiConverterByteArray.INSTANCE, data),
                            status
                    );
                    RustCallHelper.checkCallStatus(SfuCallErrorHandler.INSTANCE, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                return;
            }
        }
        e_2.i(RemoteDataTrackManager.class.getSimpleName() + " object has already been destroyed");
    }

    /**
     * Takes no arguments and checks status with the same handler as the constructor and
     * handlePacketReceived, not with SfuCallErrorHandler.
     */
    public final void resendSubscriptionUpdates() throws UniffiInternalError {
        s0_2 cleaner = this.cleaner;
        while (true) {
            long callCount = this.callCounter.get();
            if (callCount == 0L) {
                break;
            }
            if (callCount == Long.MAX_VALUE) {
                e_2.i(RemoteDataTrackManager.class.getSimpleName() + " call counter would overflow");
                return;
            }
            if (callCounter.compareAndSet(callCount, callCount + 1L)) {
                try {
                    long clonedHandle = this.cloneHandle();
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib.INSTANCE.uniffi_livekit_uniffi_fn_method_remotedatatrackmanager_resend_subscription_updates(
                            clonedHandle,
                            status
                    );
                    RustCallHelper.checkCallStatus(t0_2.a, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                return;
            }
        }
        // Reached only when the counter was 0, meaning close has already released the handle.
        e_2.i(RemoteDataTrackManager.class.getSimpleName() + " object has already been destroyed");
    }
}

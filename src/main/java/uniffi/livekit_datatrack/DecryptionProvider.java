/*
 * Wraps a native decryption provider handle and runs decrypt on it while holding a counted
 * reference. refCount starts at 1 for the owner. Each decrypt call adds one for its duration, and
 * close removes the owner's one exactly once. Whichever decrement reaches zero calls clean() on
 * the cleaner obtained at construction. decrypt lowers the payload and the UTF-8 text into
 * buffers, calls the native method on a cloned handle and checks the status with the
 * SingleMessageError lifter. It then reads a length-prefixed byte array from the returned buffer
 * and frees that buffer.
 */
package uniffi.livekit_datatrack;

import a7.e_2;

import app.datatrack.SingleMessageError;

import gi.a0_2;
import gi.c0_2;

import b7.UniffiInternalError;

import gi.b0_2;
import gi.f0_2;
import gi.s0_2;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class DecryptionProvider implements AutoCloseable, a0_2 {
    /**
     * Zero counts as no handle: cloneHandle throws UniffiInternalError for it.
     */
    public final long handle;
    public final s0_2 cleaner;
    public final AtomicBoolean wasDestroyed = new AtomicBoolean(false);
    public final AtomicLong refCount = new AtomicLong(1L);

    public DecryptionProvider(long handle) {
        this.handle = handle;
        this.cleaner = ((f0_2) UniffiLib.handleMap.getValue()).a(this,
                new b0_2(handle, 0));
    }

    /**
     * Each native method call gets its own handle from the native clone function rather than
     * this.handle itself.
     */
    public final long cloneHandle() {
        if (handle == 0) {
            throw new UniffiInternalError("uniffiCloneHandle() called on NoHandle object");
        }
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        long result = UniffiLib.INSTANCE.uniffi_livekit_datatrack_fn_clone_decryptionprovider(handle, status);
        RustCallHelper.checkCallStatus(CallErrorHandler.INSTANCE, status);
        return result;
    }

    @Override
    public final synchronized void close() {
        // If a decrypt is running, the count stays above zero here and that call's finally does
        // the clean instead. Example: the count is 2 during a call, close makes it 1, and the
        // call's finally makes it 0 and cleans.
        if (wasDestroyed.compareAndSet(false, true) && refCount.decrementAndGet() == 0L) {
            if (cleaner != null) {
                cleaner.clean();
            }
        }
    }

    @Override
    public final byte[] decrypt(c0_2 payload, String text) {
        s0_2 cleaner = this.cleaner;
        // The loop repeats only when another thread changed the count between get and
        // compareAndSet.
        while (true) {
            AtomicLong current = refCount;
            long value = current.get();
            // Zero means the handle is already released: the call throws IllegalStateException.
            if (value == 0L) {
                e_2.i(DecryptionProvider.class.getSimpleName() + " object has already been destroyed");
                return null;
            }
            if (value == Long.MAX_VALUE) {
                e_2.i(DecryptionProvider.class.getSimpleName() + " call counter would overflow");
                return null;
            }
            // Holding a reference keeps the native handle alive for the duration of the call.
            if (current.compareAndSet(value, value + 1L)) {
                uniffi.livekit_common.RustBuffer.ByValue out;
                try {
                    // Cloning happens inside the try, so the reference taken above is released
                    // even if it throws.
                    long handle = cloneHandle();
                    DecryptionResultLifter errorLifter = SingleMessageError.errorLifter;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.INSTANCE;
                    RustBuffer.ByValue loweredPayload = FfiConverterUtils.lower(EncryptedPayloadConverter.INSTANCE,
                            payload);
                    // Malformed input makes encode throw rather than substitute characters; that
                    // checked exception propagates unchanged.
                    CharsetEncoder encoder = rg.TextCharsets.UTF_8.newEncoder();
                    encoder.onMalformedInput(CodingErrorAction.REPORT);
                    ByteBuffer encodedText;
                    try {
                        encodedText = encoder.encode(CharBuffer.wrap(text));
                    } catch (java.nio.charset.CharacterCodingException e) {
                        throw sneakyThrow(e);
                    }
                    // The buffer is sized to the encoded byte count, not the character count.
                    RustBuffer.ByValue loweredText = RustBufferHelper.allocBuffer(encodedText.limit());
                    ByteBuffer textBuffer = loweredText.asByteBuffer();
                    textBuffer.put(encodedText);
                    out = lib.uniffi_livekit_datatrack_fn_method_decryptionprovider_decrypt(
                            handle,
                            loweredPayload,
                            loweredText,
                            status);
                    RustCallHelper.checkCallStatus(errorLifter, status);
                } finally {
                    // Drops this call's reference; if close ran in the meantime, this is the last
                    // one and it cleans.
                    if (refCount.decrementAndGet() == 0L && cleaner != null) {
                        cleaner.clean();
                    }
                }
                // The result is a length-prefixed byte array.
                ByteBuffer byteBuffer = out.asByteBuffer();
                byte[] result;
                try {
                    // Example: the bytes 00 00 00 03 followed by three data bytes give a
                    // three-element array with nothing left over.
                    result = new byte[byteBuffer.getInt()];
                    byteBuffer.get(result);
                    if (byteBuffer.hasRemaining()) {
                        throw new RuntimeException(
                                "junk remaining in buffer after lifting, something is very wrong!!");
                    }
                } finally {
                    // out is freed whether or not reading it succeeds.
                    uniffi.livekit_common.RustBufferHelper.free(out);
                }
                return result;
            }
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. The RuntimeException return
        // type lets callers write throw sneakyThrow(e), so the compiler sees the branch end.
        throw (T) thrown;
    }
}

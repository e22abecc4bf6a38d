/*
 * Lifts a call-level error by freeing its buffer unread and returning a generic
 * UniffiInternalError, which checkCallStatus then throws.
 */
package uniffi.livekit_datatrack;

public final class CallErrorHandler implements ErrorLifter {
    public static final CallErrorHandler INSTANCE = new CallErrorHandler();

    @Override
    public final Object liftError(RustBuffer.ByValue errorBuf) {
        RustBufferHelper.freeBuffer(errorBuf);
        return new b7.UniffiInternalError("Unexpected CALL_ERROR");
    }
}

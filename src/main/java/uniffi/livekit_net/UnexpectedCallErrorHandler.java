/*
 * Handles a call-error status that has no typed error: it frees the error buffer, then returns,
 * not throws, an internal error.
 */
package uniffi.livekit_net;

import b7.UniffiInternalError;

public final class UnexpectedCallErrorHandler implements CallErrorHandler {
    public static final UnexpectedCallErrorHandler INSTANCE = new UnexpectedCallErrorHandler();

    @Override
    public final Object handleCallError(RustBuffer.ByValue errorBuf) {
        RustBuffers.free(errorBuf);
        return new UniffiInternalError("Unexpected CALL_ERROR");
    }
}

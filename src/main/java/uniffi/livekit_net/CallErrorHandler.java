package uniffi.livekit_net;

/**
 * Turns the error buffer of a failed call (status code 1) into the error to throw.
 */
public interface CallErrorHandler {
    Object handleCallError(RustBuffer.ByValue errorBuf);
}

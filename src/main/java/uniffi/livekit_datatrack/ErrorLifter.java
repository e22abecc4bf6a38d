package uniffi.livekit_datatrack;

public interface ErrorLifter {
    /**
     * checkCallStatus casts the result to Throwable, so implementations must return one.
     */
    Object liftError(RustBuffer.ByValue buf);
}

package datatrack;

/**
 * A data-track call's failure as the native side reports it: its message. ErrorConverter reads and
 * writes it; RustCallAsyncContinuation hands one thrown by a callback back to native code.
 */
public class DataTrackError extends Exception {
    public DataTrackError(String message) {
        super(message);
    }
}

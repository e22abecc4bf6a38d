package app.datatrack;

import uniffi.livekit_datatrack.DecryptionResultLifter;

/**
 * The error a decryption provider raises: one kind, with a message. errorLifter turns a native
 * error buffer back into one.
 */
public final class SingleMessageError extends Exception {
    public static final DecryptionResultLifter errorLifter = new DecryptionResultLifter();

    public SingleMessageError(String message) {
        super(message);
    }
}

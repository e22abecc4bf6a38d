package app.datatrack;

import uniffi.livekit_datatrack.EncryptionResultLifter;

/**
 * The error an encryption provider raises: one kind, with a message. converter turns a native
 * error buffer back into one.
 */
public final class DatatrackException extends Exception {
    public static final EncryptionResultLifter converter = new EncryptionResultLifter();

    public DatatrackException(String message) {
        super(message);
    }
}

package app.mlkit;

import wa.r_2;

/**
 * Exception for failures while executing ML Kit tasks, carrying an error code.
 */
public final class MlKitTaskException extends Exception {

    /**
     * The error code for this exception.
     */
    public final int errorCode;

    /**
     * Wrapped failures always carry error code 13; the two-argument constructor instead stores
     * whatever code the caller gives.
     */
    public MlKitTaskException(final Exception e) {
        super("Internal error has occurred when executing ML Kit tasks", e);
        r_2.d("Internal error has occurred when executing ML Kit tasks", "Provided message must not be empty.");
        errorCode = 13;
    }

    public MlKitTaskException(final String s,  final int n) {
        super(s);
        r_2.d(s, "Provided message must not be empty.");
        errorCode = n;
    }
}

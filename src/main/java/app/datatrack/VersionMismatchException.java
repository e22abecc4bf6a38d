package app.datatrack;

/** The TransportError written with tag 2. */
public final class VersionMismatchException extends TransportError {
    public VersionMismatchException(String message) {
        super(message);
    }
}

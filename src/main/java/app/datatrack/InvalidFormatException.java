package app.datatrack;

/** The TransportError written with tag 4. */
public final class InvalidFormatException extends TransportError {
    public InvalidFormatException(String message) {
        super(message);
    }
}

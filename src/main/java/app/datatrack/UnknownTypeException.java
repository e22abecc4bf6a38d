package app.datatrack;

/** The TransportError written with tag 3. */
public final class UnknownTypeException extends TransportError {
    public UnknownTypeException(String message) {
        super(message);
    }
}

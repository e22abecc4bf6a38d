package app.datatrack;

/** The TransportError written with tag 1. */
public final class ConnectionLostException extends TransportError {
    public ConnectionLostException(String message) {
        super(message);
    }
}

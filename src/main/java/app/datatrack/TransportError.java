package app.datatrack;

/**
 * The transport error of the bindings: four kinds, each with a message.
 */
public abstract class TransportError extends Exception {
    public TransportError(String message) {
        super(message);
    }
}

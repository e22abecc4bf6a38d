package b7;

/**
 * The generated bindings' internal error: an unexpected CALL_ERROR status, a Rust panic, an
 * unknown status code or a lookup of a handle that is not in a handle map.
 */
public class UniffiInternalError extends RuntimeException {
    public UniffiInternalError(String message) {
        super(message);
    }
}

package app.datatrack;

/** The ErrorBase variant written with tag 9; it carries a message. */
public final class MessageError extends ErrorBase {
    public final String message;

    public MessageError(String message) {
        this.message = message;
    }
}

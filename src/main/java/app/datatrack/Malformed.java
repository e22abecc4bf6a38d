package app.datatrack;

/** The FrameEncoding variant written with tag 9; it carries a message. */
public final class Malformed extends FrameEncoding {
    public final String message;

    public Malformed(String message) {
        this.message = message;
    }
}

package app.datatrack;

/** The FrameEncoding variant written with tag 8; it carries no data. */
public final class KeyMissingError extends FrameEncoding {
    public static final KeyMissingError instance = new KeyMissingError();

    private KeyMissingError() {}
}

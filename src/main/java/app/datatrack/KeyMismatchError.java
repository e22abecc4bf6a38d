package app.datatrack;

/** The FrameEncoding variant written with tag 2; it carries no data. */
public final class KeyMismatchError extends FrameEncoding {
    public static final KeyMismatchError instance = new KeyMismatchError();

    private KeyMismatchError() {}
}

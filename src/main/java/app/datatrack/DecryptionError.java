package app.datatrack;

/** The FrameEncoding variant written with tag 4; it carries no data. */
public final class DecryptionError extends FrameEncoding {
    public static final DecryptionError instance = new DecryptionError();

    private DecryptionError() {}
}

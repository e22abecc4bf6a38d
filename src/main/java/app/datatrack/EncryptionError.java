package app.datatrack;

/** The FrameEncoding variant written with tag 7; it carries no data. */
public final class EncryptionError extends FrameEncoding {
    public static final EncryptionError instance = new EncryptionError();

    private EncryptionError() {}
}

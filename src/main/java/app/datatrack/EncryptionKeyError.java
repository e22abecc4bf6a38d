package app.datatrack;

/** The FrameEncoding variant written with tag 5; it carries no data. */
public final class EncryptionKeyError extends FrameEncoding {
    public static final EncryptionKeyError instance = new EncryptionKeyError();

    private EncryptionKeyError() {}
}

package app.datatrack;

/** The FrameEncoding variant written with tag 6; it carries no data. */
public final class SignatureError extends FrameEncoding {
    public static final SignatureError instance = new SignatureError();

    private SignatureError() {}
}

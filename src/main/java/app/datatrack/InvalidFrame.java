package app.datatrack;

/** The FrameEncoding variant written with tag 3; it carries no data. */
public final class InvalidFrame extends FrameEncoding {
    public static final InvalidFrame instance = new InvalidFrame();

    private InvalidFrame() {}
}

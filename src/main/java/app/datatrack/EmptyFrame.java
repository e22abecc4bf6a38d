package app.datatrack;

/** The FrameEncoding variant written with tag 1; it carries no data. */
public final class EmptyFrame extends FrameEncoding {
    public static final EmptyFrame instance = new EmptyFrame();

    private EmptyFrame() {}
}

package app.datatrack;

/** The ErrorBase variant written with tag 2; it carries no data. */
public final class StreamClosedError extends ErrorBase {
    public static final StreamClosedError instance = new StreamClosedError();

    private StreamClosedError() {}
}

package app.datatrack;

/** The ErrorBase variant written with tag 8; it carries no data. */
public final class CancelledError extends ErrorBase {
    public static final CancelledError instance = new CancelledError();

    private CancelledError() {}
}

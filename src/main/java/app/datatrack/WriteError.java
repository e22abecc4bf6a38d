package app.datatrack;

/** The ErrorBase variant written with tag 4; it carries no data. */
public final class WriteError extends ErrorBase {
    public static final WriteError instance = new WriteError();

    private WriteError() {}
}

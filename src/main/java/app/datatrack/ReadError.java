package app.datatrack;

/** The ErrorBase variant written with tag 5; it carries no data. */
public final class ReadError extends ErrorBase {
    public static final ReadError instance = new ReadError();

    private ReadError() {}
}

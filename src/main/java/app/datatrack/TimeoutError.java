package app.datatrack;

/** The ErrorBase variant written with tag 7; it carries no data. */
public final class TimeoutError extends ErrorBase {
    public static final TimeoutError instance = new TimeoutError();

    private TimeoutError() {}
}

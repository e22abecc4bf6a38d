package app.datatrack;

/** The ErrorBase variant written with tag 3; it carries no data. */
public final class ChecksumError extends ErrorBase {
    public static final ChecksumError instance = new ChecksumError();

    private ChecksumError() {}
}

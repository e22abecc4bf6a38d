package app.datatrack;

/** The ErrorBase variant written with tag 6; it carries no data. */
public final class DisconnectError extends ErrorBase {
    public static final DisconnectError instance = new DisconnectError();

    private DisconnectError() {}
}

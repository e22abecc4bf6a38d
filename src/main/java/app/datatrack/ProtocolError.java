package app.datatrack;

/** The ErrorBase variant written with tag 1; it carries no data. */
public final class ProtocolError extends ErrorBase {
    public static final ProtocolError instance = new ProtocolError();

    private ProtocolError() {}
}

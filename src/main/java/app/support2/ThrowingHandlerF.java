package app.support2;

public final class ThrowingHandlerF implements gc.d_2 {
    public static final ThrowingHandlerF INSTANCE;

    // Always throws the error built from the value.
    @Override
    public final void a(Object value, Object context) {
        throw ga.c_2.f(value);
    }

    static {
        ThrowingHandlerF outer = new ThrowingHandlerF();
        INSTANCE = outer;
        // A single level holding FieldTagLiteral(1), with no tagged wrap; this runs once at class load.
        ga.c_2.x(ga.c_2.o(FieldTag.class, new FieldTagLiteral(1)));
    }
}

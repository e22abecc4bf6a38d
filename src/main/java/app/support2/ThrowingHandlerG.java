package app.support2;

public final class ThrowingHandlerG implements gc.d_2 {
    public static final ThrowingHandlerG INSTANCE;

    // Always throws the error built from the value.
    @Override
    public final void a(Object value, Object context) {
        throw ga.c_2.f(value);
    }

    static {
        ThrowingHandlerG outer = new ThrowingHandlerG();
        INSTANCE = outer;
        // Two levels: innermost FieldTagLiteral(1), outer wrap tagged 2; this runs once at class load.
        ga.c_2.x(ga.c_2.o(FieldTag.class, ga.c_2.p(ga.c_2.o(FieldTag.class, new FieldTagLiteral(1)), 2)));
    }
}

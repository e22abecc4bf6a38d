package app.support2;

public final class ThrowingHandlerC implements gc.d_2 {
    public static final ThrowingHandlerC INSTANCE;

    // Always throws the error built from the value.
    @Override
    public final void a(Object value, Object context) {
        throw ga.c_2.f(value);
    }

    static {
        ThrowingHandlerC outer = new ThrowingHandlerC();
        INSTANCE = outer;
        // Two levels: innermost FieldTagLiteral(1), outer wrap tagged 2; this runs once at class load.
        ga.c_2.x(ga.c_2.o(FieldTag.class, ga.c_2.p(ga.c_2.o(FieldTag.class, new FieldTagLiteral(1)), 2)));
    }
}

package app.support2;

public final class ThrowingHandlerD implements gc.d_2 {
    public static final ThrowingHandlerD INSTANCE;

    // Always throws the error built from the value.
    @Override
    public final void a(Object value, Object context) {
        throw ga.c_2.f(value);
    }

    static {
        ThrowingHandlerD outer = new ThrowingHandlerD();
        INSTANCE = outer;
        // Three levels, built inside out: FieldTagLiteral(1), then tag 2, then tag 3 outermost.
        ga.c_2.x(ga.c_2.o(FieldTag.class,
                ga.c_2.p(ga.c_2.o(FieldTag.class, ga.c_2.p(ga.c_2.o(FieldTag.class, new FieldTagLiteral(1)), 2)), 3)));
    }
}

package app.support2;

/**
 * Every call to a throws, so it never returns normally; class loading registers the nested chain
 * once.
 */
public final class ThrowingHandlerA implements gc.d_2 {
    public static final ThrowingHandlerA INSTANCE;

    // Always throws the error built from the value.
    @Override
    public final void a(Object value, Object context) {
        throw ga.c_2.f(value);
    }

    static {
        // Tags apply inside out: FieldTagLiteral(1) is wrapped first and 7 last.
        ThrowingHandlerA outer = new ThrowingHandlerA();
        INSTANCE = outer;
        // Nested chain tagged 1 through 7
        ga.c_2.x(
                ga.c_2.o(FieldTag.class, ga.c_2.p(
                ga.c_2.o(FieldTag.class, ga.c_2.p(
                ga.c_2.o(FieldTag.class, ga.c_2.p(
                ga.c_2.o(FieldTag.class, ga.c_2.p(
                ga.c_2.o(FieldTag.class, ga.c_2.p(
                ga.c_2.o(FieldTag.class, ga.c_2.p(
                ga.c_2.o(FieldTag.class, new FieldTagLiteral(1)),
                2)), 3)), 4)), 5)), 6)), 7)));
    }
}

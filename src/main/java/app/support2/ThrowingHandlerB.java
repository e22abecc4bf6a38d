package app.support2;

/**
 * Every call to a throws, so it never returns normally; class loading registers the chain once.
 */
public final class ThrowingHandlerB implements gc.d_2 {
    public static final ThrowingHandlerB INSTANCE;

    // Always throws the error built from the value.
    @Override
    public final void a(Object value, Object context) {
        throw ga.c_2.f(value);
    }

    static {
        // Tags apply inside out: FieldTagLiteral(1) first, 5 outermost.
        ThrowingHandlerB outer = new ThrowingHandlerB();
        INSTANCE = outer;
        // Nested chain tagged 1 through 5
        ga.c_2.x(
                ga.c_2.o(FieldTag.class, ga.c_2.p(
                ga.c_2.o(FieldTag.class, ga.c_2.p(
                ga.c_2.o(FieldTag.class, ga.c_2.p(
                ga.c_2.o(FieldTag.class, ga.c_2.p(
                ga.c_2.o(FieldTag.class, new FieldTagLiteral(1)),
                2)), 3)), 4)), 5)));
    }
}

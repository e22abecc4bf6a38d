/*
 * A singleton whose handler always throws what ga.c_2.f builds. Class loading passes one FieldTag
 * literal to ga.c_2.x.
 */
package app.support2;

public final class ThrowingHandler implements gc.d_2 {
    public static final ThrowingHandler INSTANCE;

    // Always throws the error built from the value.
    @Override
    public final void a(Object value, Object context) {
        throw ga.c_2.f(value);
    }

    static {
        ThrowingHandler throwingHandler = new ThrowingHandler();
        INSTANCE = throwingHandler;
        ga.c_2.x(ga.c_2.o(FieldTag.class, new FieldTagLiteral(1)));
    }
}

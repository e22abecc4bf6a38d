package app.support2;

import ga.c_2;
import gc.d_2;

/**
 * A singleton whose a method throws the throwable c_2.f makes from the value rather than encoding
 * anything.
 */
public final class DescriptorStubThree implements d_2 {

    public static final DescriptorStubThree INSTANCE = new DescriptorStubThree();

    static {
        Class<FieldTag> tagType1 = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        Class<FieldTag> tagType3 = FieldTag.class;
        Class<FieldTag> tagType4 = FieldTag.class;
        Class<FieldTag> tagType5 = FieldTag.class;
        // Every tagType local refers to FieldTag.class; from FieldTagLiteral(1) the chain applies
        // numbers 2 through 6 outward, and the outermost result is passed to c_2.x.
        c_2.x(c_2.o(FieldTag.class,
                c_2.p(c_2.o(tagType5,
                c_2.p(c_2.o(tagType4,
                c_2.p(c_2.o(tagType3, c_2.p(c_2.o(tagType2, c_2.p(c_2.o(tagType1, new FieldTagLiteral(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override // gc.d_2
    public final void a(Object value, Object target) {
        throw c_2.f(value);
    }
}

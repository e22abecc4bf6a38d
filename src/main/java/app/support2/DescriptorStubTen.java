package app.support2;

import ga.c_2;
import gc.d_2;

/**
 * A singleton encoder whose a method throws the result of c_2.f instead of writing to the target.
 */
public final class DescriptorStubTen implements d_2 {

    public static final DescriptorStubTen INSTANCE = new DescriptorStubTen();

    static {
        Class<FieldTag> tagType1 = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        Class<FieldTag> tagType3 = FieldTag.class;
        // Evaluation goes inner to outer: FieldTagLiteral(1), then numbers 2, 3 and 4, each
        // applied by c_2.p, with c_2.x last.
        c_2.x(c_2.o(FieldTag.class,
                c_2.p(c_2.o(tagType3, c_2.p(c_2.o(tagType2, c_2.p(c_2.o(tagType1, new FieldTagLiteral(1)), 2)), 3)), 4)));
    }

    @Override // gc.d_2
    public final void a(Object value, Object target) {
        throw c_2.f(value);
    }
}

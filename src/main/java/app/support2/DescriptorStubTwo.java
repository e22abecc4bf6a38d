/*
 * A singleton whose a method throws what c_2.f builds from the value instead of encoding it.
 */
package app.support2;

import ga.c_2;
import gc.d_2;

public final class DescriptorStubTwo implements d_2 {

    public static final DescriptorStubTwo INSTANCE = new DescriptorStubTwo();

    static {
        Class<FieldTag> tagType1 = FieldTag.class;
        Class<FieldTag> tagType2 = FieldTag.class;
        // The chain starts at FieldTagLiteral(1), applies numbers 2 and 3 outward, and ends in
        // c_2.x.
        c_2.x(c_2.o(FieldTag.class, c_2.p(c_2.o(tagType2, c_2.p(c_2.o(tagType1, new FieldTagLiteral(1)), 2)), 3)));
    }

    @Override // gc.d_2
    public final void a(Object value, Object target) {
        throw c_2.f(value);
    }
}

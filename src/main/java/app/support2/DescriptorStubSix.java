package app.support2;

import ga.c_2;
import gc.d_2;

/**
 * A singleton whose a method only throws what c_2.f returns for the value.
 */
public final class DescriptorStubSix implements d_2 {

    public static final DescriptorStubSix INSTANCE = new DescriptorStubSix();

    static {
        Class<FieldTag> tagType1 = FieldTag.class;
        // FieldTagLiteral(1) is wrapped first, then number 2 is applied, then c_2.x runs.
        c_2.x(c_2.o(FieldTag.class, c_2.p(c_2.o(tagType1, new FieldTagLiteral(1)), 2)));
    }

    @Override // gc.d_2
    public final void a(Object value, Object target) {
        throw c_2.f(value);
    }
}

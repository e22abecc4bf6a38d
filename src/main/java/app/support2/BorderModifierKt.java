package app.support2;

public abstract class BorderModifierKt {

    public static n3.f_2 _fire;

    public static final a3.q_2 border(a3.q_2 modifier, float borderWidth, long color, h3.l0_2 shape) {
        // The element's constructor is private to Java (its public one is synthetic), so the border
        // goes through BorderKt.border(width, color, shape), which builds the same element.
        return ea_2.a(modifier, borderWidth, color, shape);
    }

    // Shrinks both packed dimensions by d, never below zero.
    public static final long shrinkSize(long size, float d) {
        // The first dimension is read from the high 32 bits and the second from the low. For
        // example, 10 by 4 shrunk by 6 gives 4 by 0.
        return Bits.packFloats(Math.max(0.0f, Float.intBitsToFloat((int) (size >> 32)) - d), Math.max(0.0f, Float.intBitsToFloat((int) (size & 4294967295L)) - d));
    }
}

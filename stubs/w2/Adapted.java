// Part of the composer stand-in (o2.r_2): a composable lambda of the decompiled code, as the real
// runtime calls it. The composer argument (the one before the changed bits) reaches the lambda as
// its o2.r_2 wrapper, since the decompiled lambdas cast it to that.
package w2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import o2.r_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Adapted implements Function2, Function3, Function4, Function5, Function6 {
    public final Object block;

    private Adapted(Object block) { this.block = block; }

    /** The block to hand to the real runtime: an adapter, unless it is one already or null. */
    public static Object of(Object block) {
        return block == null || block instanceof Adapted ? block : new Adapted(block);
    }

    @Override public Object invoke(Object composer, Object changed) {
        return ((Function2) block).invoke(r_2.wrap(composer), changed);
    }
    @Override public Object invoke(Object p1, Object composer, Object changed) {
        return ((Function3) block).invoke(p1, r_2.wrap(composer), changed);
    }
    @Override public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4) block).invoke(p1, p2, r_2.wrap(composer), changed);
    }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object composer, Object changed) {
        return ((Function5) block).invoke(p1, p2, p3, r_2.wrap(composer), changed);
    }
    @Override public Object invoke(Object p1, Object p2, Object p3, Object p4, Object composer, Object changed) {
        return ((Function6) block).invoke(p1, p2, p3, p4, r_2.wrap(composer), changed);
    }

    @Override public boolean equals(Object other) {
        return other instanceof Adapted && ((Adapted) other).block.equals(block);
    }
    @Override public int hashCode() { return block.hashCode(); }
}

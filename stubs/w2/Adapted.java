// Part of the composer stand-in (o2.r_2): a composable lambda of the decompiled code, as the real
// runtime calls it. Its arguments go through standin.compose.Scopes.adapt, so the composer reaches
// the lambda as its o2.r_2 wrapper and a real scope as the minified scope type it casts to; it
// reports the lambda's own arity, as Kotlin's function-type casts ask.
package w2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionBase;
import standin.compose.Scopes;

public final class Adapted {
    private Adapted() {}

    /** The block to hand to the real runtime: an adapter, unless it is one already or null. */
    public static Object of(Object block) {
        return Scopes.lambda(block, arity(block));
    }

    /** The block's parameter count: its own for a FunctionBase, else the widest FunctionN it is. */
    public static int arity(Object block) {
        if (block instanceof FunctionBase) return ((FunctionBase<?>) block).getArity();
        if (block instanceof Function6) return 6;
        if (block instanceof Function5) return 5;
        if (block instanceof Function4) return 4;
        if (block instanceof Function3) return 3;
        if (block instanceof Function2) return 2;
        if (block instanceof Function1) return 1;
        if (block instanceof Function0) return 0;
        return -1;
    }
}

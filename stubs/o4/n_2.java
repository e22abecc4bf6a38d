// Stand-in for a minified name: an R8 outline class under the name o4.n_2, the shared tails of inlined
// calls as its callers show them: string building (g, h, i), the last element of a stack (e), and the
// node steps of Layout (m = startReusableNode and the node factory, l = Updater.set of the measure
// policy and the locals, giving the composite-key-hash setter).
package o4;

import androidx.compose.runtime.Composer;
import java.util.List;

public final class n_2 {
    private n_2() {}

    /** count + text. */
    public static String g(int count, String text) { return count + text; }

    /** text + count. */
    public static String h(String text, int count) { return text + count; }

    /** a + b + c. */
    public static String i(String a, Object b, String c) { return a + b + c; }

    /** The element index places from the end of the list (1 = the last). */
    public static Object e(int fromEnd, List<?> list) { return list.get(list.size() - fromEnd); }

    /** startReusableNode(), then the node factory for createNode. */
    public static z3.i_2 m(z3.i_2 factory, Composer composer) {
        composer.startReusableNode();
        return factory;
    }

    /** Updater.set(policy, SetMeasurePolicy) and Updater.set(locals, SetResolvedCompositionLocals); gives SetCompositeKeyHash. */
    public static z3.h_2 l(Composer composer, Object policy, Composer composer2, Object locals) {
        o2.y_2.D(policy, z3.j_2.f, composer);
        o2.y_2.D(locals, z3.j_2.e, composer2);
        return z3.j_2.g;
    }
}

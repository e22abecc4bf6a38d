// Stand-in for a minified name: androidx.compose.ui.node.ComposeUiNode.Companion under the name z3.j_2
// (its node factory and setters, as fields b, d, e, f, g and as functions a()..e()).
package z3;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class j_2 {
    private j_2() {}

    private static final ComposeUiNode.Companion C = ComposeUiNode.Companion;

    /** ComposeUiNode.Constructor. */
    public static final i_2 b = i_2.of(C.getConstructor());
    /** ComposeUiNode.SetModifier. */
    public static final Function2<ComposeUiNode, Modifier, Unit> d = C.getSetModifier();
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e = C.getSetResolvedCompositionLocals();
    /** ComposeUiNode.SetMeasurePolicy. */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = C.getSetMeasurePolicy();
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static final h_2 g = h_2.of(C.getSetCompositeKeyHash());

    /** ComposeUiNode.Constructor. */
    public static i_2 a() { return b; }
    /** ComposeUiNode.SetCompositeKeyHash. */
    public static h_2 b() { return g; }
    /** ComposeUiNode.SetMeasurePolicy. */
    public static Function2<ComposeUiNode, MeasurePolicy, Unit> c() { return f; }
    /** ComposeUiNode.SetModifier. */
    public static Function2<ComposeUiNode, Modifier, Unit> d() { return d; }
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    public static Function2<ComposeUiNode, CompositionLocalMap, Unit> e() { return e; }
}

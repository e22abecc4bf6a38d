// Stand-in for a library name Kotlin source can't reach: androidx.compose.ui.node.ComposeUiNode (an internal
// interface, @PublishedApi) under the name z3.ComposeUiNode, as the node type that Updater<ComposeUiNode> and
// createNode take, with its Companion's factory and setters (Constructor, SetMeasurePolicy,
// SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier) as in z3.j_2. The values are the real ones;
// the node they are handed at run time is the real LayoutNode (the type argument is erased).
package z3;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface ComposeUiNode {
    /** ComposeUiNode.Constructor. */
    Function0<ComposeUiNode> Constructor = (Function0) j_2.b;
    /** ComposeUiNode.SetMeasurePolicy. */
    Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = (Function2) j_2.f;
    /** ComposeUiNode.SetResolvedCompositionLocals. */
    Function2<ComposeUiNode, CompositionLocalMap, Unit> SetResolvedCompositionLocals = (Function2) j_2.e;
    /** ComposeUiNode.SetCompositeKeyHash. */
    Function2<ComposeUiNode, Integer, Unit> SetCompositeKeyHash = (Function2) j_2.g;
    /** ComposeUiNode.SetModifier. */
    Function2<ComposeUiNode, Modifier, Unit> SetModifier = (Function2) j_2.d;
}

// Stand-in for a made-up name: androidx.compose.ui.node.ComposeUiNode.Companion under the name
// nodes.NodeSetters (factory = Constructor, setPolicy and setMeasurePolicy = SetMeasurePolicy, setLocals =
// SetResolvedCompositionLocals, setKeyHash = SetCompositeKeyHash, setModifier = SetModifier), as z3.j_2.
package nodes

object NodeSetters {
    @JvmField val factory: z3.i_2 = z3.j_2.b
    @JvmField val setPolicy: Function2<*, *, Unit> = z3.j_2.f
    @JvmField val setMeasurePolicy: Function2<*, *, Unit> = z3.j_2.f
    @JvmField val setLocals: Function2<*, *, Unit> = z3.j_2.e
    @JvmField val setKeyHash: z3.h_2 = z3.j_2.g
    @JvmField val setModifier: Function2<*, *, Unit> = z3.j_2.d
}

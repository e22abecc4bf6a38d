// Stand-in for a made-up name: androidx.compose.ui.node.ComposeUiNode.Companion under the name
// app.node.ComposeNodeFactory (nodeFactory = Constructor, setPolicy = SetMeasurePolicy, setLocals =
// SetResolvedCompositionLocals, setHash = SetCompositeKeyHash, setModifier = SetModifier), as z3.j_2.
package app.node

object ComposeNodeFactory {
    @JvmField val nodeFactory: z3.i_2 = z3.j_2.b
    @JvmField val setPolicy: Function2<*, *, Unit> = z3.j_2.f
    @JvmField val setLocals: Function2<*, *, Unit> = z3.j_2.e
    @JvmField val setHash: z3.h_2 = z3.j_2.g
    @JvmField val setModifier: Function2<*, *, Unit> = z3.j_2.d
}

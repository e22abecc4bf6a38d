// Stand-in for a made-up name: androidx.compose.ui.node.ComposeUiNode.Companion under the name
// z3.ComposeNodeCompanion (its factory and setters, under their real names and under the names
// nodeFactory, setMeasurePolicy, setLocals, setKeyHash, setModifier), as z3.j_2.
package z3


object ComposeNodeCompanion {
    @JvmField val Constructor: i_2 = j_2.b
    @JvmField val SetMeasurePolicy: Function2<*, *, Unit> = j_2.f
    @JvmField val SetResolvedCompositionLocals: Function2<*, *, Unit> = j_2.e
    @JvmField val SetCompositeKeyHash: h_2 = j_2.g
    @JvmField val SetModifier: Function2<*, *, Unit> = j_2.d

    @JvmField val nodeFactory: i_2 = Constructor
    @JvmField val setMeasurePolicy: Function2<*, *, Unit> = SetMeasurePolicy
    @JvmField val setLocals: Function2<*, *, Unit> = SetResolvedCompositionLocals
    @JvmField val setKeyHash: h_2 = SetCompositeKeyHash
    @JvmField val setModifier: Function2<*, *, Unit> = SetModifier
}

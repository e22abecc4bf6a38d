// Stand-in for a minified name: androidx.compose.ui.layout.Remeasurement (as a LayoutNode is one) under
// the name z3.g0_2 (k = forceRemeasure).
package z3

import androidx.compose.ui.layout.Remeasurement

interface g0_2 : Remeasurement {
    /** forceRemeasure(). */
    fun k() = forceRemeasure()
}

// Stand-in for a minified name: androidx.compose.ui.layout.LayoutCoordinates (the node coordinator) under
// the name z3.d1_2 (holds the real coordinates; the child's coordinates of BringIntoViewResponderNode's
// bringIntoView, handed on to kf.t_2's three-capture form).
package z3

import androidx.compose.ui.layout.LayoutCoordinates

class d1_2(@JvmField val real: LayoutCoordinates)

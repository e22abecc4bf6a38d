// Stand-in for a minified name: foundation Image's measure policy (ImageKt$Image$1$1) under the name
// n1.l0_2 (a = the policy: no children, placed at the smallest size the constraints allow).
package n1

import androidx.compose.ui.layout.MeasurePolicy

object l0_2 {
    @JvmField val a: MeasurePolicy = MeasurePolicy { _, constraints ->
        layout(constraints.minWidth, constraints.minHeight) {}
    }
}

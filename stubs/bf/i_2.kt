// Stand-in for a minified name: bf.i_2, an R8-merged class of runtime lambdas (the kind int picks one).
// Kind 13: the Recomposer runner's snapshot apply observer (record the changed objects and wake the
// recomposer), run as the library's own Recomposer$recompositionRunner$2.invokeSuspend$lambda$2.
package bf

import androidx.compose.runtime.snapshots.Snapshot
import standin.compose.Hidden

class i_2(private val kind: Int, private val captured: Any?) : (Set<Any>, Snapshot) -> Unit {
    override fun invoke(changed: Set<Any>, snapshot: Snapshot) {
        when (kind) {
            13 -> Hidden.call(
                "androidx.compose.runtime.Recomposer\$recompositionRunner\$2", "invokeSuspend\$lambda\$2",
                null, captured, changed, snapshot,
            )
            else -> throw IllegalStateException("bf.i_2 kind $kind")
        }
    }
}

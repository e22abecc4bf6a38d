// Stand-in for a minified name: v0.d_2, an R8-merged class of observer handles (the kind int picks one).
// Kind 7: the handle of Snapshot.registerApplyObserver (dispose = remove the observer from the apply
// observers under the lock), run as the library's own Snapshot.Companion.registerApplyObserver$lambda$3.
// b = dispose.
package v0

import androidx.compose.runtime.snapshots.ObserverHandle
import standin.compose.Hidden

class d_2(private val kind: Int, private val captured: Any?) : ObserverHandle {
    fun b() = dispose()

    override fun dispose() {
        when (kind) {
            7 -> Hidden.call(
                "androidx.compose.runtime.snapshots.Snapshot\$Companion", "registerApplyObserver\$lambda\$3", null, captured,
            )
            else -> throw IllegalStateException("v0.d_2 kind $kind")
        }
    }
}

// Stand-in for a minified name: androidx.compose.runtime.snapshots.SnapshotKt under the name y2.l_2
// (a = emptyLambda, c = lock, f = advanceGlobalSnapshot(block), h = applyObservers; private state of the
// library, reached by reflection).
package y2

import standin.compose.Hidden

object l_2 {
    private const val SNAPSHOT_KT = "androidx.compose.runtime.snapshots.SnapshotKt"

    /** emptyLambda */
    @JvmField val a: Any? = Hidden.getStatic(SNAPSHOT_KT, "emptyLambda")

    /** lock */
    @JvmField val c: Any = Hidden.getStatic(SNAPSHOT_KT, "lock")

    /** advanceGlobalSnapshot(block) */
    @JvmStatic fun f(block: Any?): Any? = Hidden.call(SNAPSHOT_KT, "advanceGlobalSnapshot", null, block)

    /** applyObservers (replaced, never changed in place, under the lock) */
    @JvmStatic var h: List<Any?>
        @Suppress("UNCHECKED_CAST") get() = Hidden.getStatic(SNAPSHOT_KT, "applyObservers") as List<Any?>
        set(value) = Hidden.setStatic(SNAPSHOT_KT, "applyObservers", value)
}

// Stand-in for a minified name: androidx.compose.runtime.snapshots.SnapshotStateMap under the name y2.s_2
// (what mutableStateMapOf() gives; the real map, so composition sees its reads and writes).
package y2

typealias s_2 = androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>

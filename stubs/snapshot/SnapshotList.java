// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList (not generic) under the name
// snapshot.SnapshotList: a java.util.List whose every read and write goes to a real SnapshotStateList
// (y2.p_2), so a composition that reads it is redrawn when it changes.
package snapshot;

public class SnapshotList extends y2.p_2<Object> {
}

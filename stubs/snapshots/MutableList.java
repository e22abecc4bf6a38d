// Stand-in for a made-up name: androidx.compose.runtime.snapshots.SnapshotStateList under the name
// snapshots.MutableList: a y2.p_2, every read and write going to a real SnapshotStateList.
package snapshots;

public class MutableList<T> extends y2.p_2<T> {
}

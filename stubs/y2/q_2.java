// Stand-in for a minified name: androidx.compose.runtime.snapshots.StateListStateRecord, the
// current record of a SnapshotStateList (e = the list's readable record, c = its list). Hands on to
// the real list's public toList(), which gives that record's list.
package y2;

public final class q_2<T> {
    public final s2.c_2<T> c;

    private q_2(s2.c_2<T> c) { this.c = c; }

    public static <T> q_2<T> e(p_2<T> list) { return new q_2<>(new s2.c_2<>(list.list.toList())); }
}

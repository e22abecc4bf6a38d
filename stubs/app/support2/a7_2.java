// Stand-in for a minified name: material-icons getters under the name app.support2.a7_2 (c = Icons.Filled.Storage),
// and kotlin.enums.EnumEntriesKt.enumEntries (b, giving dg.a_2).
// Each hands on to the real material-icons vector.
package app.support2;

public final class a7_2 {
    private a7_2() {}

    /** EnumEntriesKt.enumEntries(values): the enum's entries (dg.a_2). */
    public static <E extends Enum<E>> dg.a_2<E> b(E[] values) {
        return new dg.a_2<>(values);
    }

    /** Icons.Filled.Storage (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.StorageKt.getStorage(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}

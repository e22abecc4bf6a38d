// Stand-in for a made-up name: the material-icons getter app.support2.EmptyHistoryIcon (getIcon =
// Icons.Filled.History, the icon of the empty movement history), as an n3.f_2 holder of the real vector.
package app.support2;

public final class EmptyHistoryIcon {
    private EmptyHistoryIcon() {}

    /** Icons.Filled.History (material-icons-extended). */
    public static n3.f_2 getIcon() {
        return new n3.f_2(androidx.compose.material.icons.filled.HistoryKt.getHistory(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}

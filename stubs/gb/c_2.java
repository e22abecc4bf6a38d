// Stand-in for a minified name: material-icons getters under the name gb.c_2 (b = Icons.Filled.NotificationsOff).
// Each hands on to the real material-icons vector.
package gb;

public final class c_2 {
    private c_2() {}

    /** Icons.Filled.NotificationsOff (material-icons), as the n3.f_2 its callers declare. */
    public static n3.f_2 b() {
        return new n3.f_2(androidx.compose.material.icons.filled.NotificationsOffKt.getNotificationsOff(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}

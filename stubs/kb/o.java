// Stand-in for a minified name: material-icons getters under the name kb.o (c = Icons.Filled.PhoneAndroid).
// Each hands on to the real material-icons vector.
package kb;

public final class o {
    private o() {}

    /** Icons.Filled.PhoneAndroid (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector c() {
        return androidx.compose.material.icons.filled.PhoneAndroidKt.getPhoneAndroid(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}

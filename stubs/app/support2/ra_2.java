// Stand-in for a minified name: material-icons getters under the name app.support2.ra_2 (b = Icons.Filled.DoneAll).
// Each hands on to the real material-icons vector.
package app.support2;

public final class ra_2 {
    private ra_2() {}

    /** Icons.Filled.DoneAll (material-icons), as the n3.f_2 its callers declare. */
    public static n3.f_2 b() {
        return new n3.f_2(androidx.compose.material.icons.filled.DoneAllKt.getDoneAll(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}

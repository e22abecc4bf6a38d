// Stand-in for a minified name: material-icons getters under the name app.support2.e7_2 (c = Icons.Filled.TextFields).
// Each hands on to the real material-icons vector.
package app.support2;

public final class e7_2 {
    private e7_2() {}

    /** Icons.Filled.TextFields (material-icons), as the n3.f_2 its callers declare. */
    public static n3.f_2 c() {
        return new n3.f_2(androidx.compose.material.icons.filled.TextFieldsKt.getTextFields(androidx.compose.material.icons.Icons.Filled.INSTANCE));
    }
}

// Stand-in for a minified name: material-icons getters under the name kb.q7_2 (e = Icons.Filled.RequestQuote).
// Each hands on to the real material-icons vector.
package kb;

public final class q7_2 {
    private q7_2() {}

    /** Icons.Filled.RequestQuote (material-icons). */
    public static androidx.compose.ui.graphics.vector.ImageVector e() {
        return androidx.compose.material.icons.filled.RequestQuoteKt.getRequestQuote(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}

// Stand-in for a minified name: androidx.compose.foundation.text.selection.TextFieldSelectionManager under
// the name e2.f1_2 (an internal class of the library: this holds one).
package e2;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

public final class f1_2 {
    public final TextFieldSelectionManager real;

    public f1_2(TextFieldSelectionManager real) { this.real = real; }
}
